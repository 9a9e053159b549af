/*
 * Runs DialogFileHelper04.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask05
  implements Runnable
{
  public void run()
  {
    DialogFileHelper04.writeTextFile("", "");
  }
}
