/*
 * Tests ClockDisplayActivity. The test polls the main looper until TimerThread's posted ticks put
 * the current time in reflectionView, and checks that clockView shows the elapsed time. Pinch
 * events then resize clockView, and a tap on reflectionView clears active and finishes the screen.
 * twoFingers builds the pinch events and is shared with CountdownActivityTest. Each test first
 * drops the default uncaught-exception handler, so a worker failure fails only the test.
 */
package com.nordelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The count-up timer. TimerThread ticks on its own thread and posts to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class CountUpTimerTest {

	@Before
	public void keepTheTestJvm() {
		// MainApplication installs CrashHandler, which ends the process; a failure on a worker
		// thread must only fail this test.
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	@Test
	public void showsElapsedAndCurrentTimePinchResizesTapGoesBack() throws Exception {
		ClockDisplayActivity activity = Robolectric.buildActivity(ClockDisplayActivity.class).setup().get();

		// Ticks come from another thread, so the loop sleeps 50 ms and idles the looper for up to
		// 5 s until the HH:mm:ss text appears.
		long deadline = System.currentTimeMillis() + 5000;
		while (!activity.reflectionView.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d")
				&& System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.reflectionView.getText().toString(), activity.reflectionView.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
		// Elapsed time must still be within its first ten seconds: 00:00 to 00:09.
		assertTrue(activity.clockView.getText().toString(), activity.clockView.getText().toString().matches("00:0\\d"));

		float size = activity.clockView.getTextSize();
		// The masked action is POINTER_DOWN, and pointer index 1 sits in the index bits. This is
		// the second finger landing with the fingers 100 px apart.
		activity.clockView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
		activity.clockView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 200));
		// 200 ÷ 100 doubles the size; 1 px of tolerance absorbs rounding.
		assertEquals(size * 2, activity.clockView.getTextSize(), 1f);
		// The ratio is taken against the starting 100 px and not the last 200, so 50 px halves the
		// original size.
		activity.clockView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 50));
		assertEquals(size / 2, activity.clockView.getTextSize(), 1f);

		activity.reflectionView.performClick();
		assertFalse(activity.active);
		assertTrue(activity.isFinishing());
	}

	/** A two-finger event with the fingers the given distance apart on one line. */
	static MotionEvent twoFingers(int action, float distance) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// The fingers sit at x = 10 and x = 10 + distance on one y, so their distance is
			// exactly distance.
			coords[i].x = 10 + i * distance;
			coords[i].y = 10;
		}
		long now = SystemClock.uptimeMillis();
		// downTime and eventTime are both now, with two pointers, no meta state, unit precision
		// and no device, edge flags, source or flags.
		return MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
	}
}
