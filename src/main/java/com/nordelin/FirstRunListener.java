/*
 * Dialog button handler that sets hasExtraOptions on the hm instance and persists the
 * zhebgjishiqianzhi flag as true, committing immediately.
 */
package com.nordelin;

import android.content.DialogInterface;

class FirstRunListener implements DialogInterface.OnClickListener {
    private final hm activity;
    FirstRunListener(hm a) { activity = a; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.hasExtraOptions = true;
        hm.prefsEditor.putBoolean("zhebgjishiqianzhi", true);
        hm.prefsEditor.commit();
    }
}
