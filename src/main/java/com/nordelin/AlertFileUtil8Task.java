/*
 * Thread body for AlertFileUtil8.startTask; it hands its values to AlertFileUtil8.writeFile.
 */
package com.nordelin;

class AlertFileUtil8Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil8.writeFile(fname, text);
  }
}
