/*
 * Static forwarder: callers write text to a path through DialogFileHelper16 here.
 */
package com.nordelin;

public class ChainLinkSixteen
{
  /**
   * Hands the path and text on to DialogFileHelper16.writeTextFile.
   */
  public static void writeFile(String path, String text)
  {
    DialogFileHelper16.writeTextFile(path, text);
  }
}
