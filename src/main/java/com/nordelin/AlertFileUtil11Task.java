/*
 * Thread body for AlertFileUtil11.startTask; it hands its values to AlertFileUtil11.writeFile.
 */
package com.nordelin;

class AlertFileUtil11Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil11.writeFile(fname, text);
  }
}
