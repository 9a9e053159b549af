/*
 * Thread body for AlertFileUtil5.startTask; it hands its values to AlertFileUtil5.writeFile.
 */
package com.nordelin;

class AlertFileUtil5Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil5.writeFile(fname, text);
  }
}
