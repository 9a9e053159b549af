/*
 * Robolectric tests of MainActivity, created through onCreate only. They call its tick Runnable
 * updateThread by hand, answer menu dialogs through the activity's own menu, and read the views
 * and the "test" shared preferences. MainActivity.txshuru3 and xs are static and outlive each
 * test. The reminder test therefore restores xs and the default time zone in a finally block, and
 * joins alarmThread before it returns.
 */
package com.mycompany.nordelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelin.LunarDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The older clock screen. Its digest check (jy1) is the last step of onCreate and finishes the
 * screen; everything before it has run, so the views, preferences and menu are those a passed check
 * leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Only onCreate runs, so every tick a test needs is driven by calling updateThread.run()
	 * directly.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).create().get();
	}

	/** Opens a dialog from the screen's own menu, types into its field and presses OK. */
	private static void answerMenuDialog(MainActivity activity, int itemId, String input) {
		shadowOf(activity).clickMenuItem(itemId);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's view must be the EditText itself; a dialog that wraps its field in a layout
		// would fail this cast.
		EditText field = (EditText) shadowOf(dialog).getView();
		field.setText(input);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the OK handler posted before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tickWritesTimeSecondsDateAndLunarDate() {
		MainActivity activity = start();
		// before and after bracket the tick, so a minute or second rollover during run still
		// matches one of them: 12:59:59.9 then 13:00:00.0 accepts either "12:59" or "13:00".
		Date before = new Date();
		activity.updateThread.run();
		Date after = new Date();

		SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
		SimpleDateFormat ss = new SimpleDateFormat("ss");
		String time = ((TextView) activity.findViewById(R.id.textview02)).getText().toString();
		String seconds = ((TextView) activity.findViewById(R.id.textview03)).getText().toString();
		String date = ((TextView) activity.findViewById(R.id.textview01)).getText().toString();
		String lunarText = ((TextView) activity.findViewById(R.id.tv5)).getText().toString();

		assertTrue(time, time.equals(hm.format(before)) || time.equals(hm.format(after)));
		assertTrue(seconds, seconds.equals(ss.format(before)) || seconds.equals(ss.format(after)));
		// The screen shows the weekday cut to its first three characters, such as "Wed" from
		// "Wednesday" in an English default locale.
		String weekday = new SimpleDateFormat("EEEE").format(after).substring(0, 3);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(after) + " " + weekday, date);
		LunarDate lunar = new LunarDate();
		lunar.setSolarDate(Calendar.getInstance());
		// The lunar text carries two leading spaces as its separator.
		assertEquals("  " + lunar, lunarText);
	}

	@Test
	public void colourWordFromMenuColoursTheText() {
		MainActivity activity = start();
		answerMenuDialog(activity, R.id.ys, "红");

		// Opaque red in ARGB: alpha ff, red ff, green and blue 00.
		int red = 0xffff0000;
		assertEquals(red, ((TextView) activity.findViewById(R.id.textview02)).getCurrentTextColor());
		assertEquals(red, ((TextView) activity.findViewById(R.id.textview01)).getCurrentTextColor());
		assertEquals(red, ((TextView) activity.findViewById(R.id.textview03)).getCurrentTextColor());
		assertEquals(red, ((TextView) activity.findViewById(R.id.tv5)).getCurrentTextColor());
		assertEquals("红", activity.getSharedPreferences("test", 0).getString("yanse", ""));
	}

	@Test
	public void unknownColourWordChangesNothing() {
		MainActivity activity = start();
		int[] ids = {R.id.textview01, R.id.textview02, R.id.textview03, R.id.tv5};
		int[] colours = new int[ids.length];
		for (int i = 0; i < ids.length; i++) {
			colours[i] = ((TextView) activity.findViewById(ids[i])).getCurrentTextColor();
		}

		// An unrecognised colour word is still saved, but every text keeps the colour read before
		// the dialog.
		answerMenuDialog(activity, R.id.ys, "金");
		assertEquals("金", activity.getSharedPreferences("test", 0).getString("yanse", ""));

		for (int i = 0; i < ids.length; i++) {
			assertEquals(colours[i], ((TextView) activity.findViewById(ids[i])).getCurrentTextColor());
		}
	}

	@Test
	@Config(qualifiers = "land")
	public void fontSizeFromMenuAppliesInLandscape() {
		MainActivity activity = start();
		answerMenuDialog(activity, R.id.zt, "120");

		// The preference keeps the typed text "120", and the view gets 120 sp turned into pixels
		// by the display metrics.
		float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 120,
				activity.getResources().getDisplayMetrics());
		assertEquals(expected, ((TextView) activity.findViewById(R.id.textview02)).getTextSize(), 0.01f);
		assertEquals("120", activity.getSharedPreferences("test", 0).getString("name", ""));
	}

	@Test
	public void reminderMinuteComingRoundAgainRingsAgain() throws Exception {
		// MainApplication's CrashHandler ends the process; the alarm thread must not reach it.
		Thread.setDefaultUncaughtExceptionHandler(null);
		// Registers the default alarm sound as a 1000 ms source with no preparation delay, so the
		// shadow player can prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainActivity activity = start();
		TimeZone zone = TimeZone.getDefault();
		try {
			// Two passes, each of which must leave xs at 1, show that the reminder fires again
			// when its minute comes round.
			for (int day = 0; day < 2; day++) {
				// A zone whose local time is now second 00 of a minute, and that minute the reminder's.
				TimeZone.setDefault(new SimpleTimeZone((int) -(System.currentTimeMillis() % 60000), "reminder"));
				// Formatted after the zone change, so it names the shifted local minute that the
				// tick will see.
				MainActivity.txshuru3 = new SimpleDateFormat("HH:mm").format(new Date());
				activity.updateThread.run();
				assertEquals(1, MainActivity.xs);
			}
		} finally {
			// Restores global state so later tests see the real zone and no pending reminder.
			TimeZone.setDefault(zone);
			MainActivity.xs = 0;
			activity.alarmThread.join(3000); // the alarm ends within a second of xs turning 0
		}
	}

	@Test
	public void closedScreenStopsTicking() {
		// After destroy, no updateThread tick may still wait on the handler.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().destroy().get();
		assertFalse(activity.handler.hasCallbacks(activity.updateThread));
	}
}
