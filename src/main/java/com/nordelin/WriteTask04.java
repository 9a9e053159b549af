/*
 * Runs DialogFileHelper03.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask04
  implements Runnable
{
  public void run()
  {
    DialogFileHelper03.writeTextFile("", "");
  }
}
