package com.nordelin;

import android.view.View;

/**
 * A click opens the software list page through AppActivity.openLink.
 */
class OpenSoftwareListListener implements View.OnClickListener {
	private final AppActivity activity;
	
	OpenSoftwareListListener(AppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.openLink("https://www.vendor.example/ruanjianlist/index.php");
	}
}
