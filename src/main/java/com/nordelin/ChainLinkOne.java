/*
 * Static pass-through that returns DialogFileHelper01.fetchValue as is, holding no state.
 */
package com.nordelin;

public class ChainLinkOne
{
  /**
   * Returns DialogFileHelper01.fetchValue unchanged; that chain ends at AlertFileUtil11's 1.
   */
  public static int advance()
  {
    return DialogFileHelper01.fetchValue();
  }
}
