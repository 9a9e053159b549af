/*
 * Long-press handler that branches on longClickAction: 0 calls showOptionsMenu with ampmText, 1
 * calls finish, and any other value does nothing.
 */
package com.nordelin;

import android.view.View;

class ModeLongClickDuplicateListener implements View.OnLongClickListener {
    private final hm activity;
    ModeLongClickDuplicateListener(hm a) { activity = a; }

    @Override
    public boolean onLongClick(View v) {
        if      (activity.longClickAction == 0) activity.showOptionsMenu(activity.ampmText);
        else if (activity.longClickAction == 1) { activity.finish(); }
        else if (activity.longClickAction == 2) { };
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
