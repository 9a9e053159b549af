/*
 * Checks day and night brightness values from two dialog fields. When both are in 1..255, it
 * stores them on the hm instance and under the riliangdu and yeliangdu keys. From API 23 on,
 * saving also needs Settings.System.canWrite. Without that permission, a dialog offers a
 * WriteSettingsPermissionListener that opens the system settings screen, and nothing is saved
 * until the button is pressed again after granting. The static getActivity accessor lets that
 * listener reach the same hm instance.
 */
package com.nordelin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Toast;

class BrightnessSaveListener implements DialogInterface.OnClickListener {
    private final hm activity;
    private final EditText dayInput, nightInput;
    BrightnessSaveListener(hm a, EditText d, EditText n) { activity = a; dayInput = d; nightInput = n; }

    static hm getActivity(BrightnessSaveListener task) {
        return task.activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String dayStr = dayInput.getText().toString();
        String nightStr = nightInput.getText().toString();
        // An empty or non-numeric field counts as 0, so it is refused like 0.
        int day = dayStr.matches("\\d{1,9}") ? Integer.parseInt(dayStr) : 0;
        int night = nightStr.matches("\\d{1,9}") ? Integer.parseInt(nightStr) : 0;
        // For example, day 200 with night 0 fails the night > 0 test, and day 300 fails the 255
        // cap. The nine-digit limit keeps parseInt inside int range.
        if (night <= 255 && day <= 255 && day > 0 && night > 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                // Settings.System.canWrite only exists from API 23, so the check is version-gated.
                boolean flag = Settings.System.canWrite(activity.getApplicationContext());
                if (flag) {
                    activity.dayBrightness = day;
                    activity.nightBrightness = night;
                    hm.prefsEditor.putInt("riliangdu", activity.dayBrightness);
                    hm.prefsEditor.putInt("yeliangdu", activity.nightBrightness);
                    hm.prefsEditor.commit();
                    Toast.makeText(activity, "\u8bbe\u7f6e\u6210\u529f", 0).show();
                } else {
                    AlertDialog.Builder b = new AlertDialog.Builder(activity)
                        .setTitle("\u63d0\u793a")
                        .setMessage("\u9996\u6b21\u8bbe\u7f6e\u9700\u8981\u6388\u4e88\u6743\u9650\uff01")
                        .setPositiveButton("\u7533\u8bf7\u6743\u9650", new WriteSettingsPermissionListener(this))
                        .setNegativeButton("\u53d6\u6d88", (DialogInterface.OnClickListener)null);
                         b.create().show();
                }
            } else {
                // Below API 23 no runtime permission check is made and the values are saved
                // directly.
                activity.dayBrightness = day;
                activity.nightBrightness = night;
                hm.prefsEditor.putInt("riliangdu", activity.dayBrightness);
                hm.prefsEditor.putInt("yeliangdu", activity.nightBrightness);
                hm.prefsEditor.commit();
                Toast.makeText(activity, "\u8bbe\u7f6e\u6210\u529f", 0).show();
            }
        } else {Toast.makeText(activity, "\u8f93\u5165\u9519\u8bef", 0).show();}
    }
}
