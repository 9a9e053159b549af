/*
 * Turns lock-screen display on: it sets lockScreenDisplay, saves it under suopingxianshi, adds the
 * window flag at once so the change needs no restart, and shows a short toast.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.widget.Toast;

class LockScreenOnListener implements DialogInterface.OnClickListener {
    private final hm activity;

    LockScreenOnListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.lockScreenDisplay = true;
        hm.prefsEditor.putBoolean("suopingxianshi", activity.lockScreenDisplay);
        hm.prefsEditor.commit();
        activity.getWindow().addFlags(524288);
        Toast.makeText(activity, "已打开", 0).show();
    }
}
