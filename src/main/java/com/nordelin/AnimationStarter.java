/*
 * Runnable that adds and starts one floating icon on the given layout when the UI thread runs it.
 */
package com.nordelin;

class AnimationStarter implements Runnable {
	private final AnimationTimerTask task;
	private final FloatingImageLayout view;
	
	AnimationStarter(AnimationTimerTask task, FloatingImageLayout view) {
		this.task = task;
		this.view = view;
	}
	
	@Override
	public void run() {
		view.startAnimation();
	}
}
