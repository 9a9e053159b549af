/*
 * Runs on the UI thread at each ClockTimerTask tick. It reads hourText, passes it with the ":"
 * separator to highlightMatches, and sets the result back.
 */
package com.nordelin;

class ClockTextUpdater implements Runnable {
    private final ClockTimerTask task;
    ClockTextUpdater(ClockTimerTask t) { task = t; }

    @Override
    public void run() {
        String h = ClockLoopRunnable.getActivity(ClockTimerTask.getLoop(task)).hourText.getText().toString();
        ClockLoopRunnable.getActivity(ClockTimerTask.getLoop(task)).hourText.setText(ClockLoopRunnable.getActivity(ClockTimerTask.getLoop(task)).highlightMatches(h, new String[] { ":" }));
    }
}
