/*
 * Applies a hex color typed into a dialog field as the rootLayout background and saves it under
 * the beijingse key.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.Toast;

class BackgroundColorListener implements DialogInterface.OnClickListener {
    private final hm activity;
    private final EditText input;
    BackgroundColorListener(hm a, EditText e) { activity = a; input = e; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String newColor = input.getText().toString();
        // Only # followed by exactly six hex digits passes, e.g. #1A2b3C. Inputs like #FFF or
        // #FF1A2B3C get a toast instead, so parseColor only sees valid input.
        if (newColor.matches("#[a-fA-F0-9]{6}")) {
            activity.rootLayout.setBackgroundColor(Color.parseColor(newColor));
            hm.prefsEditor.putString("beijingse", newColor);
            hm.prefsEditor.commit();
        } else {
            Toast.makeText(activity, "\u8f93\u5165\u6709\u8bef", 0).show();
        }
    }
}
