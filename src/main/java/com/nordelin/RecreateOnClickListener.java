package com.nordelin;

import android.content.DialogInterface;

class RecreateOnClickListener implements DialogInterface.OnClickListener {

	private final CountdownThread owner;

	RecreateOnClickListener(CountdownThread countdownthread) {

		this.owner = countdownthread;

	}

	/**
	 * If the ring is set (ready), it is paused first, then the host activity is recreated.
	 */
	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		if(CountdownThread.getHost(owner).ready)
		{
			CountdownThread.getHost(owner).player.pause();
		}
		CountdownThread.getHost(owner).recreate();
	}
}
