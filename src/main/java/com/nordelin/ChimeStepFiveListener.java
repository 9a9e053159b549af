/*
 * Fifth and last playing link of the digit clip chain. When the previous clip finishes, it stops
 * and releases that player and plays the clip at the files directory plus /a, digits[4] and .m4a.
 * It reaches hm by walking four parent links: Four, Three, Two, then One. Its completion goes to
 * ChimeStepSixListener, which releases this player and plays nothing more.
 */
package com.nordelin;

import android.media.MediaPlayer;

class ChimeStepFiveListener implements MediaPlayer.OnCompletionListener {
    private final ChimeStepFourListener parent;
    private final char[] digits;

    ChimeStepFiveListener(ChimeStepFourListener parent, char[] digits) {
        this.parent = parent;
        this.digits = digits;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.release();
        MediaPlayer player = new MediaPlayer();
        try {
            String path = new StringBuffer()
                    .append(new StringBuffer().append(ChimeStepOneListener.getActivity(ChimeStepTwoListener.getParent(ChimeStepThreeListener.getParent(ChimeStepFourListener.getParent(parent)))).getFilesDir()).append("/a").toString())
                    .append(this.digits[4]).toString();
            path = new StringBuffer().append(path).append(".m4a").toString();
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
        }
        player.start();
        player.setOnCompletionListener(new ChimeStepSixListener(this));
    }
}
