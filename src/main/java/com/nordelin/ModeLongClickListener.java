package com.nordelin;

import android.view.View;

/**
 * Long press acts on longClickAction, where 0 opens the menu and 1 closes.
 */
class ModeLongClickListener implements View.OnLongClickListener {
    private final hm activity;
    ModeLongClickListener(hm a) { activity = a; }

    @Override
    public boolean onLongClick(View v) {
        if      (activity.longClickAction == 0) activity.showOptionsMenu(activity.ampmText);
        else if (activity.longClickAction == 1) { activity.finish(); }
        else if (activity.longClickAction == 2) { };
        // Returning true consumes the long press, so no click follows.
        return true;
    }
}
