package com.nordelin;

import android.content.DialogInterface;

/**
 * Button that only closes the dialog.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    private final ClockActivity activity;
    CancelClickListener(ClockActivity a) { activity = a; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
