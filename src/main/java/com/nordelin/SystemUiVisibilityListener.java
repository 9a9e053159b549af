package com.nordelin;

import android.view.View;

/**
 * Keeps the window in its immersive layout after the system bars change.
 */
class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    private final hm activity;
    SystemUiVisibilityListener(hm a) { activity = a; }

    // Re-applies the immersive flags whenever the system bars reappear
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // The same fixed flag set is applied whatever visibility value arrives.
        activity.getWindow().getDecorView().setSystemUiVisibility(5122);
    }
}
