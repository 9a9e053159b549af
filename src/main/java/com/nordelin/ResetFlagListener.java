/*
 * Clears hasExtraOptions and saves false under zhebgjishiqianzhi, committing at once so the
 * cleared value survives a restart.
 */
package com.nordelin;

import android.content.DialogInterface;

class ResetFlagListener implements DialogInterface.OnClickListener {
    private final hm activity;

    ResetFlagListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.hasExtraOptions = false;
        hm.prefsEditor.putBoolean("zhebgjishiqianzhi", false);
        hm.prefsEditor.commit();
    }
}
