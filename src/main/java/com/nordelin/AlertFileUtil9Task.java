/*
 * Thread body for AlertFileUtil9.startTask; it hands its values to AlertFileUtil9.writeFile.
 */
package com.nordelin;

class AlertFileUtil9Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil9.writeFile(fname, text);
  }
}
