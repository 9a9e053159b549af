/*
 * Runs ChainLinkSixteen.writeFile with two empty string arguments.
 */
package com.nordelin;

class WriteTask01
  implements Runnable
{
  public void run()
  {
    ChainLinkSixteen.writeFile("", "");
  }
}
