/*
 * Runs DialogFileHelper10.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask11
  implements Runnable
{
  public void run()
  {
    DialogFileHelper10.writeTextFile("", "");
  }
}
