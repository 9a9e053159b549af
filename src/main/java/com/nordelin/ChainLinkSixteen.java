package com.nordelin;

public class ChainLinkSixteen
{
  /**
   * Hands the path and text on to DialogFileHelper16.writeTextFile.
   */
  public static void writeFile(String paramString1, String paramString2)
  {
    DialogFileHelper16.writeTextFile(paramString1, paramString2);
  }
}
