/*
 * Broadcast receiver that turns the battery level and scale extras into a whole percentage and
 * writes it, padded with five spaces on each side, into the hm batteryText view.
 */
package com.nordelin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryReceiver extends BroadcastReceiver {
    private final hm activity;
    BatteryReceiver(hm a) { activity = a; }

    @Override
    public void onReceive(Context cont, Intent intent) {
        try {
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            int percent = -1;
            // Integer division truncates, so level 57 of scale 200 gives 5700/200 = 28. A missing
            // extra or a zero scale leaves -1, which is shown as -1%.
            if (level >= 0 && scale > 0) percent = level * 100 / scale;
            activity.batteryText.setText(new StringBuffer().append(new StringBuffer().append("     ").append(percent).toString()).append("%     ").toString());
        } catch (Exception ex) {
            // Any exception while reading or formatting replaces the text with a fixed message.
            activity.batteryText.setText("\u83b7\u53d6\u7535\u91cf\u5931\u8d25\uff0c\u5c1d\u8bd5\u91cd\u65b0\u65cb\u8f6c\u5c4f\u5e55");
        }
    }
}
