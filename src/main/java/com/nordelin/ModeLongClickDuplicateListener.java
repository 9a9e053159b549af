package com.nordelin;

import android.view.View;

/**
 * Same logic as ModeLongClickListener, so a change to one must be made to both.
 */
class ModeLongClickDuplicateListener implements View.OnLongClickListener {
    private final ClockActivity activity;
    ModeLongClickDuplicateListener(ClockActivity a) { activity = a; }

    @Override
    public boolean onLongClick(View v) {
        if      (activity.longPressMode == 0) ClockActivity.toggleAmpmText(activity, activity.ampmText);
        else if (activity.longPressMode == 1) { activity.finish(); }
        else if (activity.longPressMode == 2) { };
        return true;
    }
}
