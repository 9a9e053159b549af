/*
 * Toggles audio recording from a dialog. The record button's label is the shared state:
 * RecordTimerTask keeps counting only while the label reads the stop text, so changing the label
 * is what stops the timer thread.
 */
package com.nordelin;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class RecordButtonClickListener implements View.OnClickListener {

	private final VoiceSettingsActivity activity;
	private final Button recordButton;
	private final Button fileNameButton;
	private final TextView timerView;
	private final AlertDialog dialog;
	
	RecordButtonClickListener(VoiceSettingsActivity activity, Button recordButton,
			Button fileNameButton, TextView timerView, AlertDialog dialog) {
		this.activity = activity;
		this.recordButton = recordButton;
		this.fileNameButton = fileNameButton;
		this.timerView = timerView;
		this.dialog = dialog;
	}
	
	/**
	 * Static accessor that lets RecordTimerTask reach the activity to post UI updates.
	 */
	static VoiceSettingsActivity getActivity(RecordButtonClickListener listener) {
		return listener.activity;
	}
	
	@Override
	public void onClick(View v) {
		Button b = recordButton;
		if (b.getText().toString().equals("开始录制")) {
			// The label must change before the timer thread starts, or its loop would exit at
			// once; if startRecording fails, the label is reset and no timer starts.
			b.setText( "停止并保存");
			// For example, a file-name button showing 3 gives the path <filesDir>/a3.m4a.
			String fname = activity.getFilesDir() + "/a" + fileNameButton.getText().toString() + ".m4a";
			if (!activity.startRecording(fname)) {
				b.setText("开始录制");
				return;
			}
			RecordTimerTask task = new RecordTimerTask(RecordButtonClickListener.this, b, timerView);
			Thread thread = new Thread(task);
			thread.start();
		} else {
			// PlaybackStopper runs on its own thread after the label reset, so this click handler
			// returns without waiting for it.
			dialog.dismiss();
			b.setText("开始录制"); // ends RecordTimerTask's loop
			Thread thread = new Thread(new PlaybackStopper(RecordButtonClickListener.this));
			thread.start();
		}
	}
	
}
