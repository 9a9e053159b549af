/*
 * Dialog button handler that calls finish on the stored hm instance, whichever button it is
 * attached to.
 */
package com.nordelin;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    private final hm activity;
    ExitClickListener(hm a) { activity = a; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
