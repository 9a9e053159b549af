/*
 * On API 23 and later, it refuses with a toast unless WRITE_EXTERNAL_STORAGE is granted. It then
 * opens the file browser at the SD card path and shows any exception text in a message.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.os.Build;
import android.widget.Toast;

class StorageExportListener implements DialogInterface.OnClickListener {
    private final hm activity;

    StorageExportListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= 23) {
            // 0 means granted. Versions below 23 skip this check because they grant permissions at
            // install time.
            if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                Toast.makeText(activity, "没有存储权限，请先打开权限！", 0).show();
                return;
            }
        }
        try {
            activity.showFileBrowser(activity.getSdCardPath());
        } catch (Exception e) {
            activity.showMessage(new StringBuffer().append("发生错误:\n").append(e.toString()).toString());
        }
    }
}
