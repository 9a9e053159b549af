/*
 * Runs DialogFileHelper12.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask13
  implements Runnable
{
  public void run()
  {
    DialogFileHelper12.writeTextFile("", "");
  }
}
