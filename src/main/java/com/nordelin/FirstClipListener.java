/*
 * Head of a chain of completion listeners that play clips one after another. When a player
 * finishes, it is released and a new player plays the clip named by playSequence[0],
 * SecondClipListener handles the next one, and so on through index 4. Each later link keeps its
 * predecessor, and the getOwner methods walk back to the activity.
 */
package com.nordelin;

import android.media.MediaPlayer;

class FirstClipListener implements MediaPlayer.OnCompletionListener {

	private final VoiceSettingsActivity	activity;
	private final char[]	playSequence;

	FirstClipListener(VoiceSettingsActivity voicesettingsactivity, char[] sequence) {
		
		this.activity = voicesettingsactivity;
		this.playSequence = sequence;
	}

	/**
	 * The end of the owner walk: later links call this last to reach the activity for getFilesDir.
	 */
	static VoiceSettingsActivity getOwner(FirstClipListener firstcliplistener) {
		return firstcliplistener.activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		// The finished player is freed before a new one is created.
		mediaplayer.stop();
		mediaplayer.release();
		
		MediaPlayer secondplayer = new MediaPlayer();
	    
	    try {
	    	// Path is <filesDir>/a<playSequence[0]>.m4a, so '3' plays .../a3.m4a. A load failure
	    	// releases the player and ends the sequence.
	    	secondplayer.setDataSource(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(getOwner(this).getFilesDir()).append("/a").toString()).append(playSequence[0]).toString()).append(".m4a").toString());
		    secondplayer.prepare();
	    } catch(Exception ex) {
	    	secondplayer.release();
	    	return;
	    }
	    
	    secondplayer.start();
		secondplayer.setOnCompletionListener(new SecondClipListener(this, playSequence));
	}
}
