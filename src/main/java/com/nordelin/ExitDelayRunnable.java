package com.nordelin;

class ExitDelayRunnable implements Runnable {
    private final hm activity;
    ExitDelayRunnable(hm a) { activity = a; }

    // Terminates the process after a delay when the check fails
    @Override
    public void run() {
        // Blocks for about 2.2 s, so this must run off the UI thread.
        try { Thread.sleep(2223L); } catch (InterruptedException ex) {}
        if (!activity.isMpBuild()) {System.exit(0); activity.batteryText.setText(Integer.parseInt(" "));}
    }
}
