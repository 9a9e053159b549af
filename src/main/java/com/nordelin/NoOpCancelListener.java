/*
 * Dialog button handler with an empty body, so pressing that button only lets the dialog close.
 */
package com.nordelin;

import android.content.DialogInterface;

class NoOpCancelListener implements DialogInterface.OnClickListener {
    private final hm activity;

    NoOpCancelListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
