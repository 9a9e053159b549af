package com.nordelin;

import android.view.View;

class UpdateLogClickListener implements View.OnClickListener {

	private final AppActivity activity;
 
	
	UpdateLogClickListener(AppActivity myActivity) {
		
	
		activity = myActivity;
		
		
	}	

	
	
	 /**
	  * Shows the changelog text shared from hm in a plain message dialog.
	  */
	 @Override
	 public void onClick(View v) {
		 
		 activity.showMessage("更新日志", hm.changelog);
		  
		 
	
	 }
}
