/*
 * Shows fontBlock while checkBox is checked and hides it with visibility 8, View.GONE, otherwise.
 * The box state is read again on each click.
 */
package com.nordelin;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
    private final hm activity;

    ToggleVisibilityListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkBox.isChecked()) {
            activity.fontBlock.setVisibility(0);
        } else {
            activity.fontBlock.setVisibility(8);
        }
    }
}
