/*
 * Popup menu dismiss handler with an empty body; dismissing the menu changes no state.
 */
package com.nordelin;

import android.widget.PopupMenu;

class MenuDismissListener implements PopupMenu.OnDismissListener {
    private final hm activity;

    MenuDismissListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
    }
}
