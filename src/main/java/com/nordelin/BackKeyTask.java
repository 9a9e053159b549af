/*
 * Runs off the main thread to cancel hm's static clockTimer2, clear isPlaying, then release and
 * null each static player, so a null check skips what is already gone.
 */
package com.nordelin;

/**
 * Started on its own thread when BACK is pressed. Stops what outlives the screen: the static tick
 * timer and the static players, which the next onCreate builds again. It ends no process.
 */
class BackKeyTask implements Runnable {
    private final hm activity;
    BackKeyTask(hm a) { activity = a; }
    @Override
    public void run() {
        // Any exception from cancel is swallowed, so the players below are still released.
        try { hm.clockTimer2.cancel(); } catch (Exception e) {}
        hm.isPlaying = false;
        if (hm.reminderBellPlayer != null) { hm.reminderBellPlayer.release(); hm.reminderBellPlayer = null; }
        if (hm.chimePlayer != null) { hm.chimePlayer.release(); hm.chimePlayer = null; }
    }
}
