/*
 * Reads an integer from a dialog field, stores it as animDuration and under the suijiweiyisudu
 * key, and then calls recreate on the hm instance.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class RandomSpeedListener implements DialogInterface.OnClickListener {
    private final hm activity;
    private final EditText input;
    RandomSpeedListener(hm a, EditText e) { activity = a; input = e; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!input.getText().toString().equals("")) {
            // Keeping input under nine characters keeps any digit string within int range. An
            // empty field was already skipped with no toast.
            if (input.getText().toString().length() < 9) {
                int speed = Integer.parseInt(input.getText().toString());
                // Accepted values are 100..1000000 inclusive, so 50 or 99 shows the toast and 100
                // is saved.
                if (speed >= 100 && speed <= 1000000) {
                    activity.animDuration = speed;
                    hm.prefsEditor.putInt("suijiweiyisudu", speed); hm.prefsEditor.commit();
                    activity.recreate();
                } else { Toast.makeText(activity, "\u8f93\u5165\u9519\u8bef", 0).show(); }
            } else { Toast.makeText(activity, "\u8f93\u5165\u9519\u8bef", 0).show(); }
        }
    }
}
