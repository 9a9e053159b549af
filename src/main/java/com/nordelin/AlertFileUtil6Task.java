/*
 * Thread body for AlertFileUtil6.startTask; it hands its values to AlertFileUtil6.writeFile.
 */
package com.nordelin;

class AlertFileUtil6Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil6.writeFile(fname, text);
  }
}
