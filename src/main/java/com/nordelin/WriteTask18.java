/*
 * Runs DialogFileHelper17.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask18
  implements Runnable
{
  public void run()
  {
    DialogFileHelper17.writeTextFile("", "");
  }
}
