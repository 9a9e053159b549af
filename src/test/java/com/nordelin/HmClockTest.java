/*
 * Robolectric tests of hm, the launcher screen, with zh-rCN resources. The first test creates hm
 * from the real launch intent. It lets a RuntimeException from the checks in onCreate pass, then
 * reads the defaults, the agreement dialog and the finishing state left behind. The second starts
 * hm through HmHarness, runs backgroundTask and a BatteryReceiver by hand, and compares the texts
 * with freshly formatted values.
 */
package com.nordelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HmClockTest {

    @Test
    public void launcherStartsHmWhichStopsAtItsChecks() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent must resolve to hm, the class the manifest marks as launcher.
        assertEquals(hm.class.getName(), launch.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<hm> controller =
                org.robolectric.Robolectric.buildActivity(hm.class, launch);
        try {
            // onCreate may throw from its checks; the controller still holds the half-built
            // instance.
            controller.create();
        } catch (RuntimeException stoppedBySignatureCheck) {
        }
        hm clock = controller.get();
        // The static tick timer built in onCreate is cancelled, or it keeps running into later
        // tests.
        hm.clockTimer2.cancel();
        // Defaults read after a failed check: layout 1, white text, no frame, and the screen
        // finishing.
        assertEquals(1, clock.layoutNumber);
        assertEquals("#ffffff", clock.textColor);
        assertEquals("用户协议和隐私政策", org.robolectric.Shadows.shadowOf(
                org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(!clock.showFrame && clock.isFinishing());
    }

    @Test
    public void tickWritesTimeSecondsDateLunarAndBattery() throws Exception {
        hm clock = HmHarness.startBehindChecks();
        HmHarness.awaitSafeSecond();
        clock.backgroundTask.run();
        Date now = new Date();
        assertEquals(new SimpleDateFormat("HH:mm").format(now), clock.hourText.getText().toString());
        // Only the tens digit of the seconds is compared, so a second that passes between tick and
        // check still matches.
        assertEquals(new SimpleDateFormat("ss").format(now).substring(0, 1),
                clock.secondsText.getText().toString().substring(0, 1));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd EEEE").format(now), clock.dateLabel.getText().toString());
        LunarDate lunar = new LunarDate();
        lunar.setSolarDate(java.util.Calendar.getInstance());
        assertEquals("  " + lunar, clock.lunarText.getText().toString());
        // level 45 of scale 50 is 45 ÷ 50 = 90%.
        new BatteryReceiver(clock).onReceive(clock,
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        assertTrue(clock.batteryText.getText().toString().contains("90%"));
    }
}
