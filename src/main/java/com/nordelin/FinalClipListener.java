/*
 * Last link of the clip chain: it releases the finished player and starts nothing more.
 */
package com.nordelin;

import android.media.MediaPlayer;

class FinalClipListener implements MediaPlayer.OnCompletionListener {

	private final FifthClipListener	previous;

	FinalClipListener(FifthClipListener fifthcliplistener) {
		
		
		this.previous = fifthcliplistener;
		
	}

	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		mediaplayer.stop();
		mediaplayer.release();
		
		

	}
	
	
}
