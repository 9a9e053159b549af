/*
 * Runs DialogFileHelper14.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask15
  implements Runnable
{
  public void run()
  {
    DialogFileHelper14.writeTextFile("", "");
  }
}
