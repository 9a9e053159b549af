/*
 * Opens the system screen where the user can allow this package to modify system settings.
 * BrightnessSaveListener offers it when canWrite is false.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class WriteSettingsPermissionListener implements DialogInterface.OnClickListener {
    private final BrightnessSaveListener task;
    WriteSettingsPermissionListener(BrightnessSaveListener t) { task = t; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        // The data URI names this app's own package, e.g. package:com.example.app, so the settings
        // screen opens for this app rather than a list.
        intent.setData(Uri.parse(new StringBuffer().append("package:").append(BrightnessSaveListener.getActivity(task).getApplicationContext().getPackageName()).toString()));
        intent.addFlags(268435456);
        BrightnessSaveListener.getActivity(task).startActivity(intent);
    }
}
