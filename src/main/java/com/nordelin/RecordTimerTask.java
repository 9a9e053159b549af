/*
 * Counts recording time on a background thread. Every 50 ms it adds 0.05 and posts a
 * ValueTextUpdater through the activity's runOnUiThread. It stops only when the button label
 * changes.
 */
package com.nordelin;

import android.widget.Button;
import android.widget.TextView;

class RecordTimerTask implements Runnable {

	private final RecordButtonClickListener clickListener;
	private final Button stopButton;
	private final TextView timerView;
	
	RecordTimerTask(RecordButtonClickListener clickListener, 
			Button stopButton, TextView timerView) {
		this.clickListener = clickListener;
		this.stopButton = stopButton;
		this.timerView = timerView;
	}
	
	@Override
	public void run() {
		double duration = 0;
		while(stopButton.getText().toString().equals("停止并保存")) {
			// After 20 passes duration is about 1.0 seconds; repeated double additions may drift
			// slightly.
			duration += 0.05;
			RecordButtonClickListener.getActivity(clickListener).runOnUiThread(new ValueTextUpdater(this, 
					timerView, duration));
			// An interrupt is ignored here, so only the label change ends the loop.
			try { Thread.sleep(50); } catch(InterruptedException ie) {}
		}
	}
	
}
