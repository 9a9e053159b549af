/*
 * Completion handler for the hourly broadcast player that TimeTickTask starts: it stops and
 * releases that player, then calls announceTime on the task's hm.
 */
package com.nordelin;

import android.media.MediaPlayer;

class AlarmEndListener implements MediaPlayer.OnCompletionListener {
    private final TimeTickTask tickTask;

    AlarmEndListener(TimeTickTask tickTask) {
        this.tickTask = tickTask;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.release();
        TimeTickTask.getActivity(tickTask).announceTime();
    }
}
