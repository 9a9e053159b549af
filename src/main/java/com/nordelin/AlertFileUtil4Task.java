/*
 * Thread body for AlertFileUtil4.startTask; it hands its values to AlertFileUtil4.writeFile.
 */
package com.nordelin;

class AlertFileUtil4Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil4.writeFile(fname, text);
  }
}
