/*
 * Second UI-thread sample: records hourText's x as laterHourX. If both samples are nonzero and
 * differ, it switches secondsText to a monospace typeface.
 */
package com.nordelin;

import android.graphics.Typeface;

class TypefaceRunnable implements Runnable {
    private final DelayedLayoutRunnable task;
    TypefaceRunnable(DelayedLayoutRunnable t) { task = t; }

    @Override
    public void run() {
        int[] loc = new int[2];
        DelayedLayoutRunnable.getActivity(task).hourText.getLocationInWindow(loc);
        DelayedLayoutRunnable.getActivity(task).laterHourX = loc[0];
        // A zero sample blocks the switch. For example, 120 then 134 triggers it, while 0 then 134
        // or 120 then 120 does not.
        if (DelayedLayoutRunnable.getActivity(task).initialHourX != DelayedLayoutRunnable.getActivity(task).laterHourX && DelayedLayoutRunnable.getActivity(task).initialHourX != 0 && DelayedLayoutRunnable.getActivity(task).laterHourX != 0)
            DelayedLayoutRunnable.getActivity(task).secondsText.setTypeface(Typeface.MONOSPACE);
    }
}
