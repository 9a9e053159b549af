/*
 * Turns colon blinking off: cancels clockTimer, clears blinkSeparator and stores it under
 * maohaoshanshuo.
 */
package com.nordelin;

import android.content.DialogInterface;

class ColonBlinkOffListener implements DialogInterface.OnClickListener {
    private final hm activity;

    ColonBlinkOffListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // All steps share one try block, so if cancel throws, the flag is neither cleared nor
        // saved.
        try {
            activity.clockTimer.cancel();
            activity.blinkSeparator = false;
            hm.prefsEditor.putBoolean("maohaoshanshuo", activity.blinkSeparator);
            hm.prefsEditor.commit();
        } catch (Exception e) {
        }
    }
}
