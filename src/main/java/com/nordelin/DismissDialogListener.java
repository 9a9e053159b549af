/*
 * Listener for the donation dialog's positive button; it does nothing, so AlertDialog's own
 * dismissal closes the dialog.
 */
package com.nordelin;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	private final DonateClickListener outer;
	
	DismissDialogListener(DonateClickListener listener) {
		this.outer = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int button) {
	}
}
