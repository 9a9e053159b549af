/*
 * Runs DialogFileHelper08.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask09
  implements Runnable
{
  public void run()
  {
    DialogFileHelper08.writeTextFile("", "");
  }
}
