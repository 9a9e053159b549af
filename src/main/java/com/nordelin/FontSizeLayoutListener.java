package com.nordelin;

import android.text.Layout;
import android.view.ViewTreeObserver;

/**
 * Runs on every layout pass until one of the final branches unregisters it.
 */
class FontSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final hm activity;
    FontSizeLayoutListener(hm a) { activity = a; }

    // Shrinks the hour text until it fits, then stores the resulting size
    @Override
    public void onGlobalLayout() {
        // The layout is null until the text has been measured, and then this pass does nothing.
        Layout layout = activity.hourText.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            // Ellipsis on the last line means the text does not fit, so it shrinks by 10 and waits
            // for the next pass.
            if (layout.getEllipsisCount(lines - 1) > 0) {
                activity.hourText.setTextSize(0, activity.hourText.getTextSize() - 10);
                activity.textShrunk = true;
            }
            // With the seconds shown, the seconds text must also stay on one line.
            if (activity.secondsVisible && activity.secondsText.getLineCount() > 1) {
                activity.hourText.setTextSize(0, activity.hourText.getTextSize() - 10);
                activity.textShrunk = true;
            }
            // With the seconds hidden, it stops once the text fits and stores the size.
            if (layout.getEllipsisCount(lines - 1) <= 0 && !activity.secondsVisible) {
                activity.hourText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The stored size is 10 below the fitted size in sp. A fitted 60 sp becomes 50,
                // and the size is left alone if nothing shrank.
                if (activity.textShrunk) activity.hengFontSize = hm.pxToSp(activity, activity.hourText.getTextSize()) - 10;
                hm.prefsEditor.putInt("hengpingshifensize", activity.hengFontSize);
                hm.prefsEditor.commit();
            }
            // With the seconds shown, it also waits for single-line seconds and saves both size keys.
            if (layout.getEllipsisCount(lines - 1) <= 0 && activity.secondsVisible && activity.secondsText.getLineCount() <= 1) {
                activity.hourText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (activity.textShrunk) activity.hengFontSize = hm.pxToSp(activity, activity.hourText.getTextSize()) - 10;
                activity.autoFontSize = activity.hengFontSize;
                hm.prefsEditor.putInt("zishiyingdezitidaxiao", activity.autoFontSize);
                hm.prefsEditor.putInt("hengpingshifensize", activity.hengFontSize);
                hm.prefsEditor.commit();
            }
        }
    }
}
