/*
 * Third link of the clip chain. On completion it releases the finished player, plays the clip for
 * playSequence[2] and passes the same sequence to FourthClipListener.
 */
package com.nordelin;

import android.media.MediaPlayer;

class ThirdClipListener implements MediaPlayer.OnCompletionListener {

	private final SecondClipListener	previous;
	private final char[]	playSequence;

	ThirdClipListener(SecondClipListener secondcliplistener, char[] sequence) {
	
		
		this.previous = secondcliplistener;
		this.playSequence = sequence;
	}

	/**
	 * FourthClipListener and FifthClipListener call this as one step of their walk back to the
	 * activity.
	 */
	static SecondClipListener getOwner(ThirdClipListener thirdcliplistener) {
		return thirdcliplistener.previous;
	}

	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		mediaplayer.stop();
		mediaplayer.release();
		
		MediaPlayer mediaplayer2 = new MediaPlayer();
	    
	    // A sequence shorter than three characters throws inside this try and ends the chain here.
	    try {
	    	// Reaches the activity back through each listener's owner. Path is
	    	// <filesDir>/a<playSequence[2]>.m4a; a load failure releases the player and ends the
	    	// sequence.
	    	mediaplayer2.setDataSource(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(FirstClipListener.getOwner(SecondClipListener.getOwner(previous)).getFilesDir()).append("/a").toString()).append(playSequence[2]).toString()).append(".m4a").toString());
		    mediaplayer2.prepare();
	    } catch(Exception ex) {
	    	mediaplayer2.release();
	    	return;
	    }
	    
	    mediaplayer2.start();
		mediaplayer2.setOnCompletionListener(new FourthClipListener(this, playSequence));
	}
}
