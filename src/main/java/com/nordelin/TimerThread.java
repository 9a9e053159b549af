/*
 * Drives an elapsed-time clock. run notes the start time, then about once a second computes
 * elapsed milliseconds and posts a TimerUiUpdater to the UI thread. That updater reads now,
 * elapsedMillis and the formats from this object. The loop ends at the first check that finds the
 * activity's active flag false, up to a second after it is cleared.
 */
package com.nordelin;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class TimerThread extends Thread {
	private final ClockDisplayActivity activity;
	
	SimpleDateFormat dateFormat;
	SimpleDateFormat elapsedFormat;
	/**
	 * Stays -1 until the first tick. It is written on this thread and read by TimerUiUpdater on
	 * the UI thread.
	 */
	long elapsedMillis;
	Date now;
	Date startTime;
	/**
	 * TimerUiUpdater sets this flag so the layout listener is registered only once.
	 */
	boolean layoutListenerRegistered;
	
	public TimerThread(ClockDisplayActivity clockdisplayactivity) {
		
		
		this.activity = clockdisplayactivity;
		
		dateFormat=new SimpleDateFormat("HH:mm:ss");
		elapsedFormat=new SimpleDateFormat("mm:ss");
		elapsedMillis=-1L;
	}
	
	static ClockDisplayActivity getOwner(TimerThread timerthread) {
		return timerthread.activity;
	}
	
	/**
	 * Below 3600 s the result is mm:ss, so 125 gives "02:05". From 3600 s it is hh:mm:ss, so 3725
	 * gives "01:02:05". The "00" pattern pads but does not cap, so 100 hours prints as 100.
	 */
	public String formatTime(int totalSeconds) {
		DecimalFormat decimalFormat=new DecimalFormat("00");
		StringBuffer sb = new StringBuffer();
		String s;
		if(totalSeconds<3600)
		{
			int minute = totalSeconds/60;
			int second = totalSeconds%60;
			
			s = sb.append(decimalFormat.format(minute))
					.append(":").append(decimalFormat.format(second)).toString();	
		}
		else
		{
			int hour = totalSeconds/3600;
			int minute = totalSeconds%3600/60;
			int second = totalSeconds%3600%60;
			StringBuffer s0 = new StringBuffer();
			StringBuffer s1 = new StringBuffer();
			StringBuffer s2 = new StringBuffer();
			StringBuffer s3 = new StringBuffer();
			s = s0.append(s1.append(s2.append(s3.append(decimalFormat.format(hour))
					.append(":")).append(decimalFormat.format(minute))).append(":")).append(decimalFormat.format(second)).toString();
		}
		return s;	
	}
	
	
	@Override
	public void run() {
		startTime = new Date();
		do {
			if(!activity.active)
			{
				break;
			}
			now = new Date();
			// now and elapsedMillis are set before the updater is posted, so it can show this
			// tick's values.
			elapsedMillis = now.getTime() - startTime.getTime(); 
			activity.runOnUiThread(new TimerUiUpdater(this));
			
			try {
				// An interrupt only ends the sleep early. The loop keeps running until active is
				// false.
				Thread.sleep(1000L);
			} catch (InterruptedException ex) {
				
			}
		} while(true);
	}
}
