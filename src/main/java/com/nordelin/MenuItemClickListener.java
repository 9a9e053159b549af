/*
 * Routes each popup menu click to hm's options handler and returns false no matter what that
 * handler did.
 */
package com.nordelin;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Forwards every popup item to handleOptionsItem.
 */
class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final hm activity;

    MenuItemClickListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.handleOptionsItem(item);
        return false;
    }
}
