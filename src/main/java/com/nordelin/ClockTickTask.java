package com.nordelin;

import java.util.TimerTask;

/**
 * Timer task that runs on the Timer thread, so it hands off to the UI thread.
 */
class ClockTickTask extends TimerTask {
    private final ClockActivity activity;
    ClockTickTask(ClockActivity a) { activity = a; }

    static ClockActivity getActivity(ClockTickTask task) {
        return task.activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ClockTickRunnable(this));
    }
}
