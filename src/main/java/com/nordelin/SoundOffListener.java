package com.nordelin;

import android.content.DialogInterface;

/**
 * Clears tickSoundEnabled and saves it under "didasheng". This stops the per-tick sound in
 * TimeTickTask.
 */
class SoundOffListener implements DialogInterface.OnClickListener {
    private final hm activity;

    SoundOffListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.tickSoundEnabled = false;
        hm.prefsEditor.putBoolean("didasheng", activity.tickSoundEnabled);
        hm.prefsEditor.commit();
    }
}
