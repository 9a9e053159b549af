/*
 * Opens an image picker with request code 2, which differs from the code 1 used by
 * WallpaperPickListener. On API 23 and up, if write storage access is not granted, it asks for the
 * permissions instead.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

class WallpaperPickAltListener implements DialogInterface.OnClickListener {
    private final hm activity;
    WallpaperPickAltListener(hm a) { activity = a; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // checkSelfPermission returns 0 when granted, so any other value triggers the request, and
        // that click does not open the picker.
        if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            activity.requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }, 1);
        } else {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            activity.startActivityForResult(intent, 2);
        }
    }
}
