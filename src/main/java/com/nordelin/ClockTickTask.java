/*
 * Timer task that passes a ClockTickRunnable to runOnUiThread, so the follow-up work leaves the
 * timer thread.
 */
package com.nordelin;

import java.util.TimerTask;

class ClockTickTask extends TimerTask {
    private final hm activity;
    ClockTickTask(hm a) { activity = a; }

    static hm getActivity(ClockTickTask task) {
        return task.activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ClockTickRunnable(this));
    }
}
