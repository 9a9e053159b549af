/*
 * Runs DialogFileHelper18.writeTextFile with an empty path and empty text.
 */
package com.nordelin;

class WriteTask19
  implements Runnable
{
  public void run()
  {
    DialogFileHelper18.writeTextFile("", "");
  }
}
