/*
 * Copies the text it was given, which CrashActivity passes from its maple extra, to the system
 * clipboard on click and confirms with a short toast.
 */
package com.nordelin;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class CopyClickListener implements View.OnClickListener {
    private final CrashActivity activity;
    private final String text;
    CopyClickListener(CrashActivity a, String s) { activity = a; text = s; }

    @Override
    public void onClick(View view) {
        ((ClipboardManager)activity.getSystemService("clipboard")).setText(text);
        Toast.makeText(activity, "\u5df2\u590d\u5236", 0).show();
    }
}
