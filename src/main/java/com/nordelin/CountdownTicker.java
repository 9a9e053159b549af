package com.nordelin;

/**
 * Sets view text, so it must run on the UI thread.
 */
class CountdownTicker implements Runnable {
	
	private final CountdownThread countdownActivity;
	
	CountdownTicker(CountdownThread activity) {
		this.countdownActivity = activity;
	}

	@Override
	public void run() {
		
		// Under one second elapsed, such as 999 ms, shows the return prompt instead of the clock.
		if (countdownActivity.elapsedMillis / 1000 < 1) {
		    CountdownThread.getHost(countdownActivity).clockText.setText("点此返回");
		} else {
		    CountdownThread.getHost(countdownActivity).clockText.setText(countdownActivity.hourMinuteSecondFormat.format(countdownActivity.currentTime) + "");
		}
		String elapsedTimeStr = countdownActivity.formatTime(countdownActivity.remainingSeconds);
		CountdownThread.getHost(countdownActivity).remainingText.setText(elapsedTimeStr + "");
		
	}
	
}
