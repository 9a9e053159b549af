/*
 * Thread body for AlertFileUtil12.startTask; it hands its values to AlertFileUtil12.writeFile.
 */
package com.nordelin;

class AlertFileUtil12Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil12.writeFile(fname, text);
  }
}
