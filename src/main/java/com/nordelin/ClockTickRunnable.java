/*
 * Runs on the UI thread after ClockTickTask posts it, and queues the hm backgroundTask runnable on
 * uiHandler.
 */
package com.nordelin;

class ClockTickRunnable implements Runnable {
    private final ClockTickTask task;
    ClockTickRunnable(ClockTickTask t) { task = t; }

    @Override
    public void run() {
        ClockTickTask.getActivity(task).uiHandler.post(ClockTickTask.getActivity(task).backgroundTask);
    }
}
