/*
 * Runs DialogFileHelper11.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask12
  implements Runnable
{
  public void run()
  {
    DialogFileHelper11.writeTextFile("", "");
  }
}
