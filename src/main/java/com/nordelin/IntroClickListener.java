/*
 * Shows the intro dialog on click. Any exception from decoding or showing it is swallowed, so a
 * failure leaves the click with no visible effect.
 */
package com.nordelin;

import android.view.View;

class IntroClickListener implements View.OnClickListener {

	private final AppActivity activity;
 
	
	IntroClickListener(AppActivity myActivity) {
		
	
		activity = myActivity;
		
	
	}	


	 
	
	 @Override
	 public void onClick(View v) {
		 
		 
		try {
			
			activity.showMessage("软件介绍", hm.decodeText(
			activity.encodedIntro));
				   

		} catch(Exception ex) {
						
		}
		 
		
	
	 }
}
