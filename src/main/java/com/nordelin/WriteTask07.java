/*
 * Runs DialogFileHelper06.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask07
  implements Runnable
{
  public void run()
  {
    DialogFileHelper06.writeTextFile("", "");
  }
}
