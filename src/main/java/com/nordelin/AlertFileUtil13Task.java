/*
 * Thread body for AlertFileUtil13.startTask; it hands its values to AlertFileUtil13.writeFile.
 */
package com.nordelin;

class AlertFileUtil13Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil13.writeFile(fname, text);
  }
}
