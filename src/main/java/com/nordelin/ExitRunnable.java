/*
 * Ends the whole process with System.exit(0) when run; TimeTickTask posts it to the UI thread.
 */
package com.nordelin;

class ExitRunnable implements Runnable {
    private final TimeTickTask tickTask;

    ExitRunnable(TimeTickTask tickTask) {
        this.tickTask = tickTask;
    }

    @Override
    public void run() {
        System.exit(0);
    }
}
