/*
 * Ends the digit clip chain: it stops and releases the player that played digits[4] and starts
 * nothing else.
 */
package com.nordelin;

import android.media.MediaPlayer;

class ChimeStepSixListener implements MediaPlayer.OnCompletionListener {
    private final ChimeStepFiveListener parent;

    ChimeStepSixListener(ChimeStepFiveListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.release();
    }
}
