/*
 * Second link of the digit clip chain. It stops and releases the finished player, plays the clip
 * at the files directory plus /a, digits[1] and .m4a, and chains ChimeStepThreeListener. The files
 * directory comes from the hm held by its ChimeStepOneListener parent.
 */
package com.nordelin;

import android.media.MediaPlayer;

class ChimeStepTwoListener implements MediaPlayer.OnCompletionListener {
    private final ChimeStepOneListener parent;
    private final char[] digits;

    ChimeStepTwoListener(ChimeStepOneListener parent, char[] digits) {
        this.parent = parent;
        this.digits = digits;
    }

    static ChimeStepOneListener getParent(ChimeStepTwoListener listener) {
        return listener.parent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.release();
        MediaPlayer player = new MediaPlayer();
        try {
            String path = new StringBuffer()
                    .append(new StringBuffer().append(ChimeStepOneListener.getActivity(parent).getFilesDir()).append("/a").toString())
                    .append(this.digits[1]).toString();
            path = new StringBuffer().append(path).append(".m4a").toString();
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
        }
        player.start();
        player.setOnCompletionListener(new ChimeStepThreeListener(this, this.digits));
    }
}
