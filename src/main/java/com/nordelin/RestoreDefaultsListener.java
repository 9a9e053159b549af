/*
 * Wipes all preferences through hm.prefsEditor, commits, calls recreate on the hm instance, and
 * shows a confirmation toast.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.widget.Toast;

class RestoreDefaultsListener implements DialogInterface.OnClickListener {
    private final hm activity;
    RestoreDefaultsListener(hm a) { activity = a; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // clear only takes effect on commit, which runs synchronously before recreate.
        hm.prefsEditor.clear();
        hm.prefsEditor.commit();
        activity.recreate();
        Toast.makeText(activity, "\u6062\u590d\u6210\u529f!", 0).show();
    }
}
