/*
 * Thread body for AlertFileUtil3.startTask; it hands its values to AlertFileUtil3.writeFile.
 */
package com.nordelin;

class AlertFileUtil3Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil3.writeFile(fname, text);
  }
}
