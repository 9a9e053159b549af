/*
 * Runs DialogFileHelper16.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask17
  implements Runnable
{
  public void run()
  {
    DialogFileHelper16.writeTextFile("", "");
  }
}
