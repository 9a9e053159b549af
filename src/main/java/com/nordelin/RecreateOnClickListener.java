package com.nordelin;

import android.content.DialogInterface;

class RecreateOnClickListener implements DialogInterface.OnClickListener {

	private final CountdownThread owner;

	RecreateOnClickListener(CountdownThread countdownthread) {

		this.owner = countdownthread;

	}

	/**
	 * If the host is playing, playback is paused first, then the host activity is recreated.
	 */
	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		if(CountdownThread.getHost(owner).playing)
		{
			CountdownThread.getHost(owner).mediaPlayer.pause();
		}
		CountdownThread.getHost(owner).recreate();
	}
}
