package com.nordelin;

import android.widget.PopupMenu;

/**
 * Popup dismissal triggers no action.
 */
class MenuDismissListener implements PopupMenu.OnDismissListener {
    private final ClockActivity2 activity;

    MenuDismissListener(ClockActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
    }
}
