/*
 * Thread body for AlertFileUtil1.startTask; it hands its values to AlertFileUtil1.writeFile.
 */
package com.nordelin;

class AlertFileUtil1Task implements Runnable {

  @Override
  public void run(){
  	String fname = "";
  	String text = "";
  	AlertFileUtil1.writeFile(fname, text);
  }

}
