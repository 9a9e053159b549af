package com.nordelin;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Saves the lock-screen flag and lets the window show over the lock screen right away.
 */
class LockScreenOnListener implements DialogInterface.OnClickListener {
    private final ClockActivity2 activity;

    LockScreenOnListener(ClockActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.lockScreenDisplay = true;
        ClockActivity2.prefsEditor.putBoolean("suopingxianshi", activity.lockScreenDisplay);
        ClockActivity2.prefsEditor.commit();
        // 524288 is WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED.
        activity.getWindow().addFlags(524288);
        Toast.makeText(activity, "已打开", 0).show();
    }
}
