/*
 * Runs DialogFileHelper02.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask03
  implements Runnable
{
  public void run()
  {
    DialogFileHelper02.writeTextFile("", "");
  }
}
