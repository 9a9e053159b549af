package com.nordelin;

/**
 * Reads the seconds text on the UI thread for the polling loop.
 */
class TextReaderRunnable implements Runnable {
    private final ClockLoopRunnable task;
    TextReaderRunnable(ClockLoopRunnable t) { task = t; }

    @Override
    public void run() {
        ClockLoopRunnable.getActivity(task).lastStatus = ClockLoopRunnable.getActivity(task).secondsText.getText().toString();
    }
}
