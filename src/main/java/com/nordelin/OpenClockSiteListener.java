package com.nordelin;

import android.view.View;

/**
 * A click opens the clock's web page through AppActivity.openLink.
 */
class OpenClockSiteListener implements View.OnClickListener {
	private final AppActivity activity;
	
	OpenClockSiteListener(AppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.openLink("https://www.vendor.example/jianheishizhong/index.php");
	}
}
