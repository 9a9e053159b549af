package com.nordelin;

class TimerUiUpdater implements Runnable {

	private final TimerThread	timer;

	TimerUiUpdater(TimerThread timerthread) {
		
		
		
		this.timer = timerthread;
	}

	@Override
	public void run() {
		
		// During the first second, the reflection line shows a return hint instead of the current
		// time.
		if(timer.elapsedMillis/1000<1)
		{
			TimerThread.getOwner(timer).reflectionView.setText(new StringBuilder()
			.append("点此返回").toString());
		}
		else
		{
		TimerThread.getOwner(timer).reflectionView.setText(new StringBuilder()
				.append(timer.dateFormat.format(timer.now)).append("").toString());
		}
		
		TimerThread.getOwner(timer).clockView.setText(new StringBuilder()
						.append(timer.formatTime((int)(timer.elapsedMillis/1000))).append("")
						.toString());
		// Registered once, on the first tick from 3601 s (a tick can skip a second), one tick after
		// the display gains its hour field at 3600 s, so the longer text can shrink to fit.
		if((int)(timer.elapsedMillis/1000)>=3601&&!timer.layoutListenerRegistered)
		{
			timer.layoutListenerRegistered=true;
			TimerThread.getOwner(timer).registerLayoutListener();
		}
	}
}
