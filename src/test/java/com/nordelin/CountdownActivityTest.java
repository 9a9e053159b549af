/*
 * Robolectric tests of CountdownActivity's dialog flow. answer starts the screen, fills the start
 * dialog's field and checkbox, and presses OK. It then polls the main looper until a newer dialog
 * appears or the wait runs out. With "0" minutes the time-up dialog follows at once, and the
 * checkbox decides whether the player rings. A non-number gives a toast and leaves the time text
 * empty. Any media source gets default info, so the ring player can prepare.
 */
package com.nordelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CountdownActivityTest {
	private CountdownActivity activity;

	@Before
	public void ringSound() {
		// Every data source, including the raw sound behind player, resolves to a default
		// MediaInfo.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	/** Answers the start dialog and waits up to waitMs for the dialog that follows it. */
	private AlertDialog answer(String minutes, boolean ring, long waitMs) throws InterruptedException {
		// The full lifecycle runs, and onCreate leaves the start dialog as the latest one.
		activity = Robolectric.setupActivity(CountdownActivity.class);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup box = (ViewGroup) shadowOf(ask).getView();
		((EditText) box.getChildAt(0)).setText(minutes);
		((CheckBox) box.getChildAt(1)).setChecked(ring);
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The looper is idled before each check, and the latest dialog is returned whether it
		// changed or time ran out, so callers check its title.
		for (long end = System.currentTimeMillis() + waitMs; ; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowAlertDialog.getLatestAlertDialog() != ask || System.currentTimeMillis() > end) {
				return ShadowAlertDialog.getLatestAlertDialog();
			}
		}
	}

	@Test
	public void ringsAtZeroAndStopsOnConfirm() throws Exception {
		AlertDialog timeUp = answer("0", true, 3000);
		assertEquals(".时间到", shadowOf(timeUp).getTitle().toString());
		assertEquals("计时完成！", shadowOf(timeUp).getMessage().toString());
		assertEquals("00:00", activity.remainingText.getText().toString());
		assertTrue(activity.player.isPlaying());
		float size = activity.remainingText.getTextSize(); // the toast says: pinch to resize
		activity.remainingText.dispatchTouchEvent(CountUpTimerTest.twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
		activity.remainingText.dispatchTouchEvent(CountUpTimerTest.twoFingers(MotionEvent.ACTION_MOVE, 200));
		assertEquals(size * 2, activity.remainingText.getTextSize(), 1f);
		// OK on the time-up dialog must stop the ringing player.
		timeUp.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.player.isPlaying());
	}

	@Test
	public void silentAtZeroWithoutRingThenAgain() throws Exception {
		AlertDialog timeUp = answer("0", false, 3000);
		assertEquals(".时间到", shadowOf(timeUp).getTitle().toString());
		assertFalse(activity.player.isPlaying());
		// The negative button starts again with the start dialog titled 倒计时.
		timeUp.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("倒计时", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void badNumberRefused() throws Exception {
		// A 300 ms wait suffices because the refusal happens on the main looper without a worker.
		AlertDialog after = answer("abc", true, 300);
		assertEquals("输入有误！", ShadowToast.getTextOfLatestToast());
		assertEquals("倒计时", shadowOf(after).getTitle().toString());
		assertEquals("", activity.remainingText.getText().toString());
	}
}
