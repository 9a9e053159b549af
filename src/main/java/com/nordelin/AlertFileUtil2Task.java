/*
 * Thread body for AlertFileUtil2.startTask; it hands its values to AlertFileUtil2.writeFile.
 */
package com.nordelin;

class AlertFileUtil2Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil2.writeFile(fname, text);
  }
}
