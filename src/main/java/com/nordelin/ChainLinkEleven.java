/*
 * Forwards DialogFileHelper06.fetchValue to its callers unchanged, with no state of its own.
 */
package com.nordelin;

public class ChainLinkEleven
{
  /**
   * Returns DialogFileHelper06.fetchValue unchanged; through ChainLinkOne it ends at 1.
   */
  public static int advance()
  {
    return DialogFileHelper06.fetchValue();
  }
}
