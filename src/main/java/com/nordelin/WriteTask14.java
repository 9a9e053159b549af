/*
 * Runs DialogFileHelper13.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask14
  implements Runnable
{
  public void run()
  {
    DialogFileHelper13.writeTextFile("", "");
  }
}
