package com.nordelin;

import android.content.DialogInterface;

/**
 * Sets showWeekday and saves it under "didasheng". TimeTickTask reads this flag to play its
 * per-tick sound.
 */
class SoundOnListener implements DialogInterface.OnClickListener {
    private final ClockActivity2 activity;

    SoundOnListener(ClockActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showWeekday = true;
        ClockActivity2.prefsEditor.putBoolean("didasheng", activity.showWeekday);
        ClockActivity2.prefsEditor.commit();
    }
}
