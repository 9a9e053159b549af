/*
 * Waits 200 ms, then stops and releases the activity's recorder, and then posts ToastRunnable to
 * report completion and refresh the buttons.
 */
package com.nordelin;

class PlaybackStopper implements Runnable {
    private final RecordButtonClickListener    listener;
    
    PlaybackStopper(RecordButtonClickListener recordbuttonclicklistener) {
       

        this.listener=recordbuttonclicklistener;
       
    }

    /**
     * Lets ToastRunnable reach the listener, and through it the activity.
     */
    static RecordButtonClickListener getOwner(PlaybackStopper playbackstopper) {
       
        return playbackstopper.listener;
    }

    @Override
    public void run() {
       
        try {
            // An interrupt only cuts the wait short, and the recorder is still stopped.
            Thread.sleep(200L);
        } catch (InterruptedException interruptedexception) {
           
        }
        
        RecordButtonClickListener.getActivity(listener).recorder.stop();
        RecordButtonClickListener.getActivity(listener).recorder.release();
        // runOnUiThread makes the toast and button refresh run on the UI thread, whatever thread
        // runs this.
        RecordButtonClickListener.getActivity(listener).runOnUiThread(new ToastRunnable(this));
       
    }
}
