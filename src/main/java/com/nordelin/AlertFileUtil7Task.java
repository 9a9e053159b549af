/*
 * Thread body for AlertFileUtil7.startTask; it hands its values to AlertFileUtil7.writeFile.
 */
package com.nordelin;

class AlertFileUtil7Task implements Runnable {
  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil7.writeFile(fname, text);
  }
}
