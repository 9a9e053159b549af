/*
 * Refreshes two text views on the host of a CountdownThread. The clock view shows either a fixed
 * label or the formatted current time, and the second view shows the remaining seconds formatted
 * by formatTime.
 */
package com.nordelin;

class CountdownTicker implements Runnable {
	
	private final CountdownThread countdown;
	
	CountdownTicker(CountdownThread countdown) {
		this.countdown = countdown;
	}

	@Override
	public void run() {
		
		// The quotient is below 1 only when elapsedMillis is below 1000: 999 gives 0 and shows the
		// label, while 1000 gives 1 and shows the time.
		if (countdown.elapsedMillis / 1000 < 1) {
		    CountdownThread.getHost(countdown).clockText.setText("点此返回");
		} else {
		    CountdownThread.getHost(countdown).clockText.setText(countdown.hourMinuteSecondFormat.format(countdown.currentTime) + "");
		}
		String remaining = countdown.formatTime(countdown.remainingSeconds);
		CountdownThread.getHost(countdown).remainingText.setText(remaining + "");
		
	}
	
}
