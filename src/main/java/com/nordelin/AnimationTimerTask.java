/*
 * Timer task whose run executes on its Timer's own thread on each tick. It reaches the activity
 * through the outer listener and posts an AnimationStarter for the same layout, so the view work
 * happens on the UI thread.
 */
package com.nordelin;

import java.util.TimerTask;

class AnimationTimerTask extends TimerTask {
	private final DonateClickListener outer;
	private final FloatingImageLayout view;
	
	AnimationTimerTask(DonateClickListener listener, FloatingImageLayout view) {
		this.outer = listener;
		this.view = view;
	}
	
	@Override
	public void run() {
		DonateClickListener.getActivity(outer).runOnUiThread(new AnimationStarter(this, view));
	}
}
