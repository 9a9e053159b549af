/*
 * Moves buttonPanel up or down from a seek bar, saving the offset on every change and hiding the
 * bar when the drag ends.
 */
package com.nordelin;

import android.widget.SeekBar;

class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final hm activity;

    OffsetSeekListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The top margin is (progress - 50) * 10, so progress 50 gives 0, 20 gives -300 and 80
        // gives 300.
        activity.landscapeOffset = (progress - 50) * 10;
        activity.layoutParams.setMargins(0, activity.landscapeOffset, 0, 0);
        activity.buttonPanel.setLayoutParams(activity.layoutParams);
        hm.prefsEditor.putInt("weizhipianyi", activity.landscapeOffset);
        hm.prefsEditor.commit();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Visibility 8 is View.GONE, so the bar disappears as soon as the finger lifts.
        seekBar.setVisibility(8);
    }
}
