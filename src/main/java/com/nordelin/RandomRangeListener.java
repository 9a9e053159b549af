/*
 * Reads a positive integer from a dialog field, stores it as animOffset and under the
 * suijiweiyifanwei key, and then calls recreate on the hm instance.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class RandomRangeListener implements DialogInterface.OnClickListener {
    private final hm activity;
    private final EditText input;
    RandomRangeListener(hm a, EditText e) { activity = a; input = e; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty field is ignored silently, with no toast.
        if (!input.getText().toString().equals("")) {
            // Keeping input under nine characters keeps any digit string within int range, e.g.
            // 99999999.
            if (input.getText().toString().length() < 9) {
                int range = Integer.parseInt(input.getText().toString());
                // Accepted values are 1..99999, so 0 or 100000 shows the error toast.
                if (range > 0 && range < 100000) {
                    activity.animOffset = range;
                    hm.prefsEditor.putInt("suijiweiyifanwei", range); hm.prefsEditor.commit();
                    activity.recreate();
                } else { Toast.makeText(activity, "\u8f93\u5165\u592a\u5927\u6216\u4e0d\u80fd\u4e3a0", 0).show();}
            } else { Toast.makeText(activity, "\u8f93\u5165\u592a\u5927\u6216\u4e0d\u80fd\u4e3a0", 0).show(); }
        }
    }
}
