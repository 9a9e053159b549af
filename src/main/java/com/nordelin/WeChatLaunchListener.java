/*
 * Starts the app whose package name is given in the call, using its launch intent. If the package
 * manager returns no intent, the click does nothing.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.content.Intent;

class WeChatLaunchListener implements DialogInterface.OnClickListener {
    private final AppActivity host;
    WeChatLaunchListener(AppActivity h) { host = h; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = host.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // null when WeChat is not installed
        if (intent != null) {
            host.startActivity(intent);
        }
    }
}
