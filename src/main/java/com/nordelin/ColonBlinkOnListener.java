package com.nordelin;

import android.content.DialogInterface;

/**
 * Turns separator blinking on and saves the flag under "maohaoshanshuo".
 */
class ColonBlinkOnListener implements DialogInterface.OnClickListener {
    private final ClockActivity2 activity;

    ColonBlinkOnListener(ClockActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This runs before the flag changes. No timer is started in this listener.
        activity.saveTextAndSync();
        activity.blinkSeparator = true;
        ClockActivity2.prefsEditor.putBoolean("maohaoshanshuo", activity.blinkSeparator);
        ClockActivity2.prefsEditor.commit();
    }
}
