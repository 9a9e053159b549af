/*
 * Runs DialogFileHelper05.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask06
  implements Runnable
{
  public void run()
  {
    DialogFileHelper05.writeTextFile("", "");
  }
}
