/*
 * Opens a fixed web page through AppActivity.openLink each time the view it is attached to is
 * clicked.
 */
package com.nordelin;

import android.view.View;

class AdClickListener implements View.OnClickListener {
	
	
	

	private final AppActivity activity;
	
	
	AdClickListener(AppActivity clearappmanageractivity) {
		
	
		activity = clearappmanageractivity;
		
	
	}	


	
	 @Override
	 public void onClick(View v) {
		
		
		activity.openLink("https://www.clockapp.example/jianheishizhong/guanggao.php");
		 
		 
		  
		 
	
	 }
}
