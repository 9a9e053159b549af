/*
 * Takes a hex color typed into a dialog field, stores it as the hm textColor and calls saveColor.
 * Any other input shows a toast.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class ColorInputListener implements DialogInterface.OnClickListener {
    private final hm activity;
    private final EditText input;
    ColorInputListener(hm a, EditText e) { activity = a; input = e; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String newColor = input.getText().toString();
        // Requires # plus exactly six hex digits, e.g. #00ff7F. Three-digit or eight-digit forms
        // are refused.
        if (newColor.matches("#[a-fA-F0-9]{6}")) {
            activity.textColor = newColor;
            activity.saveColor();
        } else {
            Toast.makeText(activity, "\u8f93\u5165\u6709\u8bef", 0).show();
        }
    }
}
