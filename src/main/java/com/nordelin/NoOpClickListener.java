package com.nordelin;

import android.content.DialogInterface;

/**
 * Button that only closes the dialog.
 */
class NoOpClickListener implements DialogInterface.OnClickListener {
    private final ClockActivity activity;
    NoOpClickListener(ClockActivity a) { activity = a; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // intentionally empty
    }
}
