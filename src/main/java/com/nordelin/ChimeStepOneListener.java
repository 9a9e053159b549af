/*
 * First link of a chain of MediaPlayer completion handlers that plays one short clip per digit.
 * When the previous player finishes, it is stopped and released, and the clip named a plus
 * digits[0] plus .m4a in hm's files directory is played. Its completion starts
 * ChimeStepTwoListener with the same digits array, and later steps reach hm through getActivity.
 */
package com.nordelin;

import android.media.MediaPlayer;

class ChimeStepOneListener implements MediaPlayer.OnCompletionListener {
    private final hm activity;
    private final char[] digits;

    ChimeStepOneListener(hm activity, char[] digits) {
        this.activity = activity;
        this.digits = digits;
    }

    static hm getActivity(ChimeStepOneListener listener) {
        return listener.activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.release();
        // Play the clip for the next digit, then chain the following step
        MediaPlayer player = new MediaPlayer();
        try {
            String path = new StringBuffer()
                    .append(new StringBuffer().append(activity.getFilesDir()).append("/a").toString())
                    .append(this.digits[0]).toString();
            path = new StringBuffer().append(path).append(".m4a").toString();
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
        }
        player.start();
        player.setOnCompletionListener(new ChimeStepTwoListener(this, this.digits));
    }
}
