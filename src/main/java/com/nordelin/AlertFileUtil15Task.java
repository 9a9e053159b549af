/*
 * Thread body for AlertFileUtil15.startTask; it hands its values to AlertFileUtil15.writeFile.
 */
package com.nordelin;

class AlertFileUtil15Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil15.writeFile(fname, text);
  }
}
