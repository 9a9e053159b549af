/*
 * Thread body for AlertFileUtil14.startTask; it hands its values to AlertFileUtil14.writeFile.
 */
package com.nordelin;

class AlertFileUtil14Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil14.writeFile(fname, text);
  }
}
