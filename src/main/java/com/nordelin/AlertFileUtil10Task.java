/*
 * Thread body for AlertFileUtil10.startTask; it hands its values to AlertFileUtil10.writeFile.
 */
package com.nordelin;

class AlertFileUtil10Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil10.writeFile(fname, text);
  }
}
