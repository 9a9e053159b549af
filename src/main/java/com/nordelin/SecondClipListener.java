/*
 * Second link of the clip chain. On completion it releases the finished player, plays the clip for
 * playSequence[1] and passes the same sequence to ThirdClipListener.
 */
package com.nordelin;

import android.media.MediaPlayer;

class SecondClipListener implements MediaPlayer.OnCompletionListener {

	private final FirstClipListener	previous;
	private final char[]	playSequence;

	SecondClipListener(FirstClipListener firstcliplistener, char[] sequence) {
	
		
		this.previous = firstcliplistener;
		this.playSequence = sequence;
	}

	/**
	 * ThirdClipListener and later links call this to walk back to FirstClipListener and its
	 * activity.
	 */
	static FirstClipListener getOwner(SecondClipListener secondcliplistener) {
		return secondcliplistener.previous;
	}

	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		mediaplayer.stop();
		mediaplayer.release();
		
		MediaPlayer thirdplayer = new MediaPlayer();
	    
	    // An index past the end of playSequence throws inside this try, so a sequence shorter than
	    // two characters stops here.
	    try {
	    	// Path is <filesDir>/a<playSequence[1]>.m4a. A load failure releases the player and
	    	// ends the sequence.
	    	thirdplayer.setDataSource(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(FirstClipListener.getOwner(previous).getFilesDir()).append("/a").toString()).append(playSequence[1]).toString()).append(".m4a").toString());
		    thirdplayer.prepare();
	    } catch(Exception ex) {
	    	thirdplayer.release();
	    	return;
	    }
	    
	    thirdplayer.start();
		thirdplayer.setOnCompletionListener(new ThirdClipListener(this, playSequence));
	}
}
