/*
 * Click handler that calls the activity's showCheckingDialog.
 */
package com.nordelin;

import android.view.View;

class StartAnimationListener implements View.OnClickListener {
	private final AppActivity activity;
	
	StartAnimationListener(AppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.showCheckingDialog();
	}
}
