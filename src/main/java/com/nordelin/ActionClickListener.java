/*
 * Dialog button handler that passes the string returned by hm.decodeText to the host's openUrl,
 * whichever button was pressed.
 */
package com.nordelin;

import android.content.DialogInterface;

class ActionClickListener implements DialogInterface.OnClickListener {
    private final AppActivity host;
    ActionClickListener(AppActivity h) { host = h; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.openUrl(hm.decodeText("5mwE4HJn40MyHDgBIDhn6mdn5edERz3lT03yUKxyWLgBH6ICX0Yl7mhC1rhA"));
    }
}
