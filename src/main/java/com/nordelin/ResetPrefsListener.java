package com.nordelin;

import android.content.DialogInterface;

/**
 * Clears every saved pref and then rebuilds the activity.
 */
class ResetPrefsListener implements DialogInterface.OnClickListener {
    private final ClockActivity2 activity;

    ResetPrefsListener(ClockActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClockActivity2.prefsEditor.clear();
        ClockActivity2.prefsEditor.commit();
        // The recreate happens only after commit has emptied the prefs on disk.
        activity.recreate();
    }
}
