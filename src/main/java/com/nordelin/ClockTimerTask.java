/*
 * Scheduled by ClockLoopRunnable to run every 1000 ms after a 500 ms delay. Each run posts a
 * ClockTextUpdater to the UI thread, since timer threads must not touch views.
 */
package com.nordelin;

import java.util.TimerTask;

class ClockTimerTask extends TimerTask {
    private final ClockLoopRunnable loop;
    ClockTimerTask(ClockLoopRunnable l) { loop = l; }

    static ClockLoopRunnable getLoop(ClockTimerTask task) {
        return task.loop;
    }

    @Override
    public void run() {
        ClockLoopRunnable.getActivity(loop).runOnUiThread(new ClockTextUpdater(this));
    }
}
