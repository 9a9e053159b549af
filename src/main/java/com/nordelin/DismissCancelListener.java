/*
 * Dialog button listener with an empty handler, so a click simply lets AlertDialog dismiss itself
 * as it does for its buttons.
 */
package com.nordelin;

import android.content.DialogInterface;

class DismissCancelListener implements DialogInterface.OnClickListener {
	private final AppActivity activity;
	
	DismissCancelListener(AppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int button) {
	}
}
