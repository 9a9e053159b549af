/*
 * Runs on the UI thread after recording stops. It shows a short "完成" toast and calls
 * refreshButtons on the activity, which it reaches through the stopper's listener.
 */
package com.nordelin;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    private final PlaybackStopper   stopper;
    
    ToastRunnable(PlaybackStopper playbackstopper) {
       

        this.stopper=playbackstopper;
       
    }

    @Override
    public void run() {
       
        Toast.makeText(RecordButtonClickListener.getActivity(PlaybackStopper.getOwner(stopper)), "完成", Toast.LENGTH_SHORT).show();
        RecordButtonClickListener.getActivity(PlaybackStopper.getOwner(stopper)).refreshButtons();
       
    }
}
