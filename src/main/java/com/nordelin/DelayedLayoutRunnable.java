/*
 * Background runnable that samples hourText's x position on the UI thread about 2.1 s after it
 * starts and again 1.5 s later, so TypefaceRunnable can compare the two.
 */
package com.nordelin;

class DelayedLayoutRunnable implements Runnable {
    private final hm activity;
    DelayedLayoutRunnable(hm a) { activity = a; }

    static hm getActivity(DelayedLayoutRunnable task) {
        return task.activity;
    }

    // Measures the hour text position twice to detect whether it shifts
    @Override
    public void run() {
        // Interruptions are swallowed, so an interrupt only shortens the wait.
        try { Thread.sleep(2100L); } catch (InterruptedException ex) {}
        activity.runOnUiThread(new MeasurePositionRunnable(this));
        try { Thread.sleep(1500L); } catch (InterruptedException ex) {}
        activity.runOnUiThread(new TypefaceRunnable(this));
    }
}
