/*
 * CrashActivity gets its report text from the "maple" extra. The test shows that text, copies it
 * to the clipboard with one button, and with the other starts hm and finishes. The intent is built
 * by hand, because CrashHandler's System.exit(0) would end the JVM.
 */
package com.nordelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * CrashHandler hands the report to CrashActivity under "maple". The handler itself ends with
 * System.exit(0), which would end the test JVM, so the screen is started here with that extra.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

	@Test
	public void crashScreenShowsCopiesAndRestarts() {
		Context context = RuntimeEnvironment.getApplication();
		// The extra name must match what CrashActivity reads, or the message view stays unset.
		Intent intent = new Intent(context, CrashActivity.class).putExtra("maple", "java.lang.IllegalStateException: boom");
		CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
		assertEquals("java.lang.IllegalStateException: boom", activity.messageView.getText().toString());

		// The copy button puts the exact report text on the system clipboard.
		activity.copyButton.performClick();
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("java.lang.IllegalStateException: boom", clipboard.getText().toString());

		// Restart starts hm by class name and finishes the crash screen.
		activity.restartButton.performClick();
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(hm.class.getName(), restart.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
