/*
 * Fourth link of the digit clip chain. It stops and releases the finished player, plays the clip
 * at the files directory plus /a, digits[3] and .m4a, and passes the same digits array on to
 * ChimeStepFiveListener. The files directory comes from walking parent links Three, Two, then One
 * back to hm.
 */
package com.nordelin;

import android.media.MediaPlayer;

class ChimeStepFourListener implements MediaPlayer.OnCompletionListener {
    private final ChimeStepThreeListener parent;
    private final char[] digits;

    ChimeStepFourListener(ChimeStepThreeListener parent, char[] digits) {
        this.parent = parent;
        this.digits = digits;
    }

    /**
     * Step five starts its walk back to hm here, so this accessor must keep returning the
     * step-three parent.
     */
    static ChimeStepThreeListener getParent(ChimeStepFourListener listener) {
        return listener.parent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.release();
        MediaPlayer player = new MediaPlayer();
        try {
            String path = new StringBuffer()
                    .append(new StringBuffer().append(ChimeStepOneListener.getActivity(ChimeStepTwoListener.getParent(ChimeStepThreeListener.getParent(parent))).getFilesDir()).append("/a").toString())
                    .append(this.digits[3]).toString();
            path = new StringBuffer().append(path).append(".m4a").toString();
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
        }
        player.start();
        player.setOnCompletionListener(new ChimeStepFiveListener(this, this.digits));
    }
}
