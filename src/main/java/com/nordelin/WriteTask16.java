/*
 * Runs DialogFileHelper15.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask16
  implements Runnable
{
  public void run()
  {
    DialogFileHelper15.writeTextFile("", "");
  }
}
