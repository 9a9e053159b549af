/*
 * Dialog handler that ignores which item was chosen and always opens items[2] through the host's
 * openLink.
 */
package com.nordelin;

import android.content.DialogInterface;

class ArrayItemClickListener implements DialogInterface.OnClickListener {
    private final AppActivity host;
    private final String[] items;
    ArrayItemClickListener(AppActivity h, String[] s) { host = h; items = s; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The array must hold at least three entries, or this index throws.
        host.openLink(items[2]);
    }
}
