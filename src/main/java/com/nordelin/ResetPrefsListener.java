/*
 * Wipes every stored preference, commits, then recreates hm; the commit comes first so the wipe is
 * written before recreate runs.
 */
package com.nordelin;

import android.content.DialogInterface;

class ResetPrefsListener implements DialogInterface.OnClickListener {
    private final hm activity;

    ResetPrefsListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        hm.prefsEditor.clear();
        hm.prefsEditor.commit();
        activity.recreate();
    }
}
