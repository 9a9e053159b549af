package com.nordelin;

import android.content.DialogInterface;

/**
 * Clears showWeekday and saves it under "didasheng". This stops the per-tick sound in
 * TimeTickTask.
 */
class SoundOffListener implements DialogInterface.OnClickListener {
    private final ClockActivity2 activity;

    SoundOffListener(ClockActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showWeekday = false;
        ClockActivity2.prefsEditor.putBoolean("didasheng", activity.showWeekday);
        ClockActivity2.prefsEditor.commit();
    }
}
