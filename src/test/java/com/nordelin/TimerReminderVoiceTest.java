/*
 * Calls the night-mode timer, reminder and voice pack screens' layout onClick methods with null
 * views. It checks what they write to the "test" prefs and to the static hm fields a running clock
 * reads. One test checks that a recording's elapsed-time text stops changing once recording stops.
 * Another records every MediaPlayer created, in order, through a create listener to show that a
 * missing clip's player ends up released.
 */
package com.nordelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The night/day timer, the reminder and the voice pack screens. The onClick handlers named in
 * their layouts are called as the layouts call them.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerReminderVoiceTest {

	@Test
	public void nightTimerReminderAndVoiceScreens() throws Exception {
		NightModeTimerActivity night = Robolectric.buildActivity(NightModeTimerActivity.class).setup().get();
		SharedPreferences prefs = night.getSharedPreferences("test", 0);
		assertEquals("定时已关闭", night.statusView.getText().toString());

		// kai saves both times and copies the night time to hm.nightTime, so a running clock picks
		// it up.
		night.startInput.setText("22:00");
		night.endInput.setText("07:00");
		night.kai(null);
		assertEquals("22:00", prefs.getString("yetime", ""));
		assertEquals("07:00", prefs.getString("ritime", ""));
		assertEquals("每天22:00点进入夜间模式,07:00点进入日间模式", night.statusView.getText().toString());
		assertEquals("22:00", hm.nightTime);

		// "24:00" is rejected with a toast and the stored time is left unchanged.
		night.startInput.setText("24:00");
		night.kai(null);
		assertEquals("输入错误!", ShadowToast.getTextOfLatestToast());
		assertEquals("22:00", prefs.getString("yetime", ""));

		// guan writes "0" to both prefs and both static hm fields.
		night.guan(null);
		assertEquals("0", prefs.getString("yetime", ""));
		assertEquals("0", prefs.getString("ritime", ""));
		assertEquals("定时已关闭", night.statusView.getText().toString());
		assertEquals("0", hm.nightTime); // the running clock stops switching too
		assertEquals("0", hm.dayTime);

		ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class).setup().get();
		((EditText) reminder.findViewById(R.id.ah)).setText("08:30");
		reminder.txkai(null);
		assertEquals("08:30", prefs.getString("txshuru", ""));
		assertEquals("08:30", hm.reminderTime);
		assertEquals("当前状态:08:30提醒\n", reminder.statusView.getText().toString());

		reminder.txguan(null);
		assertEquals("", prefs.getString("txshuru", ""));
		assertEquals("当前状态:已关闭\n", reminder.statusView.getText().toString());

		// The voice pack screen colours each button by whether its clip exists.
		assertTrue(new File(night.getFilesDir(), "a3.m4a").createNewFile());
		// Only a3.m4a exists, so button 3 gets one colour and button 4, with no clip, another. The
		// listen button has its own.
		VoiceSettingsActivity voice = Robolectric.buildActivity(VoiceSettingsActivity.class).setup().get();
		Button three = findButton(voice.container, "3");
		Button four = findButton(voice.container, "4");
		Button listen = findButton(voice.container, "试听");
		assertEquals(-11435777, three.getCurrentTextColor());
		assertEquals(-40350, four.getCurrentTextColor());
		assertEquals(-16777216, listen.getCurrentTextColor());
	}

	@Test
	public void stoppingARecordingStopsItsTimer() throws Exception {
		// MainApplication's CrashHandler ends the process; a worker thread must not reach it.
		Thread.setDefaultUncaughtExceptionHandler(null);
		VoiceSettingsActivity voice = Robolectric.buildActivity(VoiceSettingsActivity.class).setup().get();
		// luzhiyuyin opens a dialog whose child 0 shows the elapsed time and whose child 1 is the
		// record button; the first click starts recording and the second stops it.
		voice.luzhiyuyin(findButton(voice.container, "3"));
		ViewGroup dialog = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		TextView timer = (TextView) dialog.getChildAt(0);
		Button record = (Button) dialog.getChildAt(1);
		record.performClick();
		record.performClick();
		// The text is sampled after 300 ms and again 200 ms later, with idles in between. A timer
		// still running after the stop would change it between the two samples.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		String shown = timer.getText().toString();
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(shown, timer.getText().toString());
	}

	@Test
	public void missingClipIsReleasedNotStarted() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Each player's shadow is appended in creation order, so index 0 is the player shiting
		// makes.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		VoiceSettingsActivity voice = Robolectric.buildActivity(VoiceSettingsActivity.class).setup().get();
		voice.shiting(null); // no clip recorded yet
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

		// Calling the outer listener with a fresh player (index 1) creates another (index 2) for a
		// clip that does not exist, and that player must end released.
		char[] time = "12点05".toCharArray();
		new FourthClipListener(new ThirdClipListener(new SecondClipListener(new FirstClipListener(voice, time), time), time), time)
				.onCompletion(new MediaPlayer());
		assertEquals(ShadowMediaPlayer.State.END, players.get(2).getState());
	}

	/**
	 * Depth-first search through nested ViewGroups. It returns the first Button whose text
	 * matches, or null.
	 */
	private static Button findButton(ViewGroup parent, String label) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			if (child instanceof Button && ((Button) child).getText().toString().equals(label)) {
				return (Button) child;
			}
			if (child instanceof ViewGroup) {
				Button found = findButton((ViewGroup) child, label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
