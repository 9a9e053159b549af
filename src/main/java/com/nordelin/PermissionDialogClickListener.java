/*
 * When any dialog button is clicked, which is ignored, asks the activity to request storage read,
 * storage write and audio recording permissions.
 */
package com.nordelin;

import android.Manifest;
import android.content.DialogInterface;

class PermissionDialogClickListener implements DialogInterface.OnClickListener {

	private final VoiceSettingsActivity activity;

	PermissionDialogClickListener(VoiceSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Request code 1 identifies this request when the activity receives the permission result.
		activity.requestPermissions(
				new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, 
					Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 1);
	}
	
}
