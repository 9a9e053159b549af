/*
 * Clicks the agreement's positive button through AgreeClickListener with a null dialog, then
 * checks the agreed flag and that PlainActivity was started. It then builds that tutorial from the
 * same intent and taps its a71 view.
 */
package com.nordelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The first-run agreement's tutorial: agreeing opens the tutorial (PlainActivity), and tapping it
 * marks it read. hm is only built, not created (its onCreate stops at the signature check), so the
 * static prefsEditor that hm.onCreate sets is set here the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	@Test
	public void agreeOpensTutorialAndTappingItMarksItRead() {
		hm main = Robolectric.buildActivity(hm.class).get();
		SharedPreferences prefs = main.getSharedPreferences("test", 0);
		// prefsEditor is static, so setting it here also replaces any editor left by an earlier
		// test. The listener writes through it.
		hm.prefsEditor = prefs.edit();

		new AgreeClickListener(main).onClick(null, DialogInterface.BUTTON_POSITIVE);
		assertTrue(prefs.getBoolean("xieyiyidu", false));
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(PlainActivity.class.getName(), started.getComponent().getClassName());

		PlainActivity tutorial = Robolectric.buildActivity(PlainActivity.class, started).setup().get();
		tutorial.findViewById(R.id.a71).performClick();
		assertTrue(prefs.getBoolean("jiaochengyidu", false));
		assertTrue(tutorial.isFinishing());
	}
}
