/*
 * Writes a duration captured at construction into a TextView with three decimals, so 1.23456 gives
 * "1.235". String.format uses the default locale, so the separator may be a comma.
 */
package com.nordelin;

import android.widget.TextView;

class ValueTextUpdater implements Runnable {
    private final RecordTimerTask    task;
    private final TextView durationTimeText;
    private final double  duration;
    
    ValueTextUpdater(RecordTimerTask recordtimertask, TextView textview, double d) {
       
        this.task=recordtimertask;
        durationTimeText=textview;
        duration = d;
        
        
    }

    @Override
    public void run() {
       
        durationTimeText.setText(new StringBuilder().append(String.format("%.3f", new Object[] {new Double(duration) })).toString());
       
    }
}
