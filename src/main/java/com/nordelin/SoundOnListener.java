package com.nordelin;

import android.content.DialogInterface;

/**
 * Sets tickSoundEnabled and saves it under "didasheng". TimeTickTask reads this flag to play its
 * per-tick sound.
 */
class SoundOnListener implements DialogInterface.OnClickListener {
    private final hm activity;

    SoundOnListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.tickSoundEnabled = true;
        hm.prefsEditor.putBoolean("didasheng", activity.tickSoundEnabled);
        hm.prefsEditor.commit();
    }
}
