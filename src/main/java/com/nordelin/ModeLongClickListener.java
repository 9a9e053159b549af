package com.nordelin;

import android.view.View;

/**
 * Long press acts on longPressMode, where 0 toggles AM/PM and 1 closes.
 */
class ModeLongClickListener implements View.OnLongClickListener {
    private final ClockActivity activity;
    ModeLongClickListener(ClockActivity a) { activity = a; }

    @Override
    public boolean onLongClick(View v) {
        if      (activity.longPressMode == 0) ClockActivity.toggleAmpmText(activity, activity.ampmText);
        else if (activity.longPressMode == 1) { activity.finish(); }
        else if (activity.longPressMode == 2) { };
        // Returning true consumes the long press, so no click follows.
        return true;
    }
}
