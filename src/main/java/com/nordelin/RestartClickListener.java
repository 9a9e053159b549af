/*
 * Relaunches the app from its own package's launch intent with FLAG_ACTIVITY_CLEAR_TOP, then
 * finishes the crash screen so it does not stay behind the new launch.
 */
package com.nordelin;

import android.content.Intent;
import android.view.View;

class RestartClickListener implements View.OnClickListener {
    private final CrashActivity activity;
    RestartClickListener(CrashActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
