/*
 * Fifth link of the clip chain. When the previous clip ends, it releases that player, plays the
 * clip for playSequence[4] and installs FinalClipListener for the last player.
 */
package com.nordelin;

import android.media.MediaPlayer;

class FifthClipListener implements MediaPlayer.OnCompletionListener {

	private final FourthClipListener	previous;
	private final char[]	playSequence;

	FifthClipListener(FourthClipListener fourthcliplistener, char[] sequence) {
		
		
		this.previous = fourthcliplistener;
		this.playSequence = sequence;
	}

	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		mediaplayer.stop();
		mediaplayer.release();
		
		MediaPlayer mediaplayer2 = new MediaPlayer();
	    
	    try {
	    	// Path is <filesDir>/a<playSequence[4]>.m4a. A load failure releases the player and
	    	// ends the sequence.
	    	mediaplayer2.setDataSource(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(FirstClipListener.getOwner(SecondClipListener.getOwner(ThirdClipListener.getOwner(FourthClipListener.getOwner(previous)))).getFilesDir()).append("/a").toString()).append(playSequence[4]).toString()).append(".m4a").toString());
		    mediaplayer2.prepare();
	    } catch(Exception ex) {
	    	mediaplayer2.release();
	    	return;
	    }
	    
	    mediaplayer2.start();
		mediaplayer2.setOnCompletionListener(new FinalClipListener(this));
		
	}
	
	
}
