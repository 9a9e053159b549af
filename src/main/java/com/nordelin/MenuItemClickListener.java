package com.nordelin;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Forwards every popup item to handleMenuItem.
 */
class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final ClockActivity2 activity;

    MenuItemClickListener(ClockActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.handleMenuItem(item);
        // Returning false reports that the click was not consumed.
        return false;
    }
}
