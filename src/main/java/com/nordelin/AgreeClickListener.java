/*
 * Dialog button handler that saves the xieyiyidu flag as true in the shared hm.prefsEditor,
 * commits it, and then starts PlainActivity.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.content.Intent;

class AgreeClickListener implements DialogInterface.OnClickListener {
    private final hm activity;
    AgreeClickListener(hm a) { activity = a; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        hm.prefsEditor.putBoolean("xieyiyidu", true);
        hm.prefsEditor.commit();
        // The target class is looked up by name, and if it is missing the failure is rethrown as
        // NoClassDefFoundError.
        try { activity.startActivity(new Intent(activity, Class.forName("com.nordelin.PlainActivity"))); }
        catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
    }
}
