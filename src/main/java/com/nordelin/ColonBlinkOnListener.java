/*
 * Turns colon blinking on: it calls saveTextAndSync first, then sets blinkSeparator and saves it
 * under maohaoshanshuo with an immediate commit.
 */
package com.nordelin;

import android.content.DialogInterface;

class ColonBlinkOnListener implements DialogInterface.OnClickListener {
    private final hm activity;

    ColonBlinkOnListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveTextAndSync();
        activity.blinkSeparator = true;
        hm.prefsEditor.putBoolean("maohaoshanshuo", activity.blinkSeparator);
        hm.prefsEditor.commit();
    }
}
