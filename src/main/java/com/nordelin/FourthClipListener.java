/*
 * Fourth link of the clip chain. On completion it releases the finished player, plays the clip for
 * playSequence[3] and passes the same sequence to FifthClipListener.
 */
package com.nordelin;

import android.media.MediaPlayer;

class FourthClipListener implements MediaPlayer.OnCompletionListener {

	private final ThirdClipListener	previous;
	private final char[]	playSequence;

	FourthClipListener(ThirdClipListener thirdcliplistener, char[] sequence) {
	
		
		this.previous = thirdcliplistener;
		this.playSequence = sequence;
	}

	/**
	 * FifthClipListener calls this to start its walk back to the activity.
	 */
	static ThirdClipListener getOwner(FourthClipListener fourthcliplistener) {
		return fourthcliplistener.previous;
	}

	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		mediaplayer.stop();
		mediaplayer.release();
		
		MediaPlayer mediaplayer2 = new MediaPlayer();
	    
	    // An index past the end of playSequence also throws inside the try, so a sequence shorter
	    // than four characters stops here.
	    try {
	    	// Reaches the activity back through three owners. Path is
	    	// <filesDir>/a<playSequence[3]>.m4a; a load failure releases the player and ends the
	    	// sequence.
	    	mediaplayer2.setDataSource(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(FirstClipListener.getOwner(SecondClipListener.getOwner(ThirdClipListener.getOwner(previous))).getFilesDir()).append("/a").toString()).append(playSequence[3]).toString()).append(".m4a").toString());
		    mediaplayer2.prepare();
	    } catch(Exception ex) {
	    	mediaplayer2.release();
	    	return;
	    }
	    
	    mediaplayer2.start();
		mediaplayer2.setOnCompletionListener(new FifthClipListener(this, playSequence));
	}
}
