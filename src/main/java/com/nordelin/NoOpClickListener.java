/*
 * Dialog button handler whose onClick performs no action for any button index.
 */
package com.nordelin;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    private final hm activity;
    NoOpClickListener(hm a) { activity = a; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // intentionally empty
    }
}
