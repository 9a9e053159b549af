package com.nordelin;

import android.content.DialogInterface;

class PauseOnClickListener implements DialogInterface.OnClickListener {

	private final CountdownThread owner;

	PauseOnClickListener(CountdownThread countdownthread) {

		this.owner = countdownthread;

	}

	/**
	 * Pauses the host's media player only while ready is set.
	 */
	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		if (CountdownThread.getHost(owner).ready) {
			CountdownThread.getHost(owner).player.pause();
		}
	}
}
