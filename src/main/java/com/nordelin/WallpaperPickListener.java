/*
 * Opens an image picker with request code 1. On API 23 and up, if write storage access is not
 * granted, it requests the read and write storage permissions instead.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

class WallpaperPickListener implements DialogInterface.OnClickListener {
    private final hm activity;
    WallpaperPickListener(hm a) { activity = a; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A denied or pending permission means this click only asks for it, so the user must press
        // again once it is granted.
        if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            activity.requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }, 1);
        } else {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            activity.startActivityForResult(intent, 1);
        }
    }
}
