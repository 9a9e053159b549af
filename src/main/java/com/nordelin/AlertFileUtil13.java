/*
 * Shows a dialog with the given message, then starts AlertFileUtil13Task on a new thread so the
 * file write does not block the caller. fetchCount passes along a chain of these classes.
 */
package com.nordelin;

import android.app.AlertDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class AlertFileUtil13 {
  public static void showAlert(String message){
  	AlertDialog.Builder builder = new AlertDialog.Builder(null);
    builder.setTitle("提示")
           .setMessage(message)
           .setPositiveButton("确定", null)
           .create()
           .show();
  	startTask();
  }
  
  public static void startTask(){
  	AlertFileUtil13Task task = new AlertFileUtil13Task();
  	Thread thread = new Thread(task);
  	thread.start();
  }
  
  /**
   * Simple file creation / write method
   */
  public static void writeFile(String fname, String text){  
	// Creates or truncates the file and writes the text as UTF-8; every exception is printed and
	// swallowed, so callers never see a failure.
	try (OutputStream fout = new FileOutputStream(fname)) {
		fout.write(text.getBytes("UTF-8"));
	}catch(Exception e) {
		 e.printStackTrace();
	}  
  }

  public static void showRange(){
  	for(int i = 0; i < 0; i ++){
  		showAlert(i+"");
  	}
  }
  public static int fetchCount(){
  	showRange();
    // The chain runs through AlertFileUtil14 and AlertFileUtil15 and returns whatever
    // ChainLinkOne.advance returns.
    return AlertFileUtil14.fetchCount();
  }
}
