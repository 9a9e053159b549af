/*
 * Runs DialogFileHelper07.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask08
  implements Runnable
{
  public void run()
  {
    DialogFileHelper07.writeTextFile("", "");
  }
}
