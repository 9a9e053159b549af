/*
 * Runs DialogFileHelper01.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask02
  implements Runnable
{
  public void run()
  {
    DialogFileHelper01.writeTextFile("", "");
  }
}
