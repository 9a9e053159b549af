/*
 * Third link of the digit clip chain. After stopping and releasing the finished player, it plays
 * the clip at the files directory plus /a, digits[2] and .m4a, then hands the same digits to
 * ChimeStepFourListener. It reaches hm in two parent hops, Two then One, and getParent lets step
 * four begin that same walk.
 */
package com.nordelin;

import android.media.MediaPlayer;

class ChimeStepThreeListener implements MediaPlayer.OnCompletionListener {
    private final ChimeStepTwoListener parent;
    private final char[] digits;

    ChimeStepThreeListener(ChimeStepTwoListener parent, char[] digits) {
        this.parent = parent;
        this.digits = digits;
    }

    static ChimeStepTwoListener getParent(ChimeStepThreeListener listener) {
        return listener.parent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.release();
        MediaPlayer player = new MediaPlayer();
        try {
            String path = new StringBuffer()
                    .append(new StringBuffer().append(ChimeStepOneListener.getActivity(ChimeStepTwoListener.getParent(parent)).getFilesDir()).append("/a").toString())
                    .append(this.digits[2]).toString();
            path = new StringBuffer().append(path).append(".m4a").toString();
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
        }
        player.start();
        player.setOnCompletionListener(new ChimeStepFourListener(this, this.digits));
    }
}
