/*
 * First of the two UI-thread samples: stores hourText's x coordinate in the window as
 * initialHourX, which TypefaceRunnable later compares.
 */
package com.nordelin;

class MeasurePositionRunnable implements Runnable {
    private final DelayedLayoutRunnable task;
    MeasurePositionRunnable(DelayedLayoutRunnable t) { task = t; }

    @Override
    public void run() {
        int[] loc = new int[2];
        DelayedLayoutRunnable.getActivity(task).hourText.getLocationInWindow(loc);
        DelayedLayoutRunnable.getActivity(task).initialHourX = loc[0];
    }
}
