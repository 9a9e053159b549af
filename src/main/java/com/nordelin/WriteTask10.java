/*
 * Runs DialogFileHelper09.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask10
  implements Runnable
{
  public void run()
  {
    DialogFileHelper09.writeTextFile("", "");
  }
}
