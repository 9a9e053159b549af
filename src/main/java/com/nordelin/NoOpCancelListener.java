package com.nordelin;

import android.content.DialogInterface;

/**
 * Leaves dismissal to the dialog and changes no state.
 */
class NoOpCancelListener implements DialogInterface.OnClickListener {
    private final ClockActivity2 activity;

    NoOpCancelListener(ClockActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
