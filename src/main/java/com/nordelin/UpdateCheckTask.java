/*
 * Runnable that fetches text from the address in the nordelin.updateUrl system property, or a
 * built-in default, then posts a VersionCheckTask carrying that text and the dialog to the UI
 * thread.
 */
package com.nordelin;

import android.app.AlertDialog;

class UpdateCheckTask implements Runnable {
	private final AppActivity activity;
	private final AlertDialog dialog;
	
	UpdateCheckTask(AppActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/**
	 * Static accessor through which code holding this task reaches its activity.
	 */
	static AppActivity getActivity(UpdateCheckTask task) {
		return task.activity;
	}
	
	@Override
	public void run() {
		String versionInfo = activity.fetchText(System.getProperty("nordelin.updateUrl", "https://www.vendor.example/jianheishizhong/jianchagengxin.php"));
		// Dialog and view updates must run on the UI thread, so the result is handed over through
		// runOnUiThread.
		activity.runOnUiThread(new VersionCheckTask(this, versionInfo, dialog));
	}
}
