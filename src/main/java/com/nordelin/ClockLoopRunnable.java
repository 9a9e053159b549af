package com.nordelin;

import java.util.Timer;

/**
 * Waits for the seconds text to change, then starts the per-second clock timer.
 */
class ClockLoopRunnable implements Runnable {
    private final hm activity;
    ClockLoopRunnable(hm a) { activity = a; }

    static hm getActivity(ClockLoopRunnable task) {
        return task.activity;
    }

    // Polls the seconds text until it changes, then starts the clock timer
    @Override
    public void run() {
        // This thread sleeps, so it must not be the UI thread. On it, the reader runnables could
        // never run and the loop would never end.
        while (activity.lastMessage.equals(activity.lastStatus))
        {
            activity.runOnUiThread(new TextReaderRunnable(this));
            try {Thread.sleep(50L);} catch (InterruptedException ex) {};
        }
        // The new timer replaces the one an earlier start left running: cancel that one.
        if (activity.clockTimer != null) activity.clockTimer.cancel();
        activity.clockTimer = new Timer();
        // The first tick comes after 500 ms, then one every 1000 ms.
        activity.clockTimer.schedule(new ClockTimerTask(this), 500L, 1000L);
    }
}
