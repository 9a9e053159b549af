/*
 * Checks the rules behind hm's settings by filling its dialogs, confirming, and then reading
 * toasts, fields and stored prefs. It also cycles the colour theme through setColorTheme. The
 * day/night switch is driven by setting the static nightTime and dayTime to the current minute and
 * running backgroundTask at a chosen second. The sizes and brightness helpers reset the toast
 * record before confirming, so toast() returns only that confirmation's message.
 */
package com.nordelin;

import static com.nordelin.HmSettingsTest.assertAlpha;
import static com.nordelin.HmSettingsTest.confirm;
import static com.nordelin.HmSettingsTest.pick;
import static com.nordelin.HmSettingsTest.screenBrightness;
import static com.nordelin.HmSettingsTest.toast;
import static com.nordelin.HmSettingsTest.writeSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The rules hm's settings rest on: input checks, the colour theme cycle, switch times. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HmRulesTest {
    /**
     * The toast shown for any refused size.
     */
    private static final String TOO_LARGE = "输入的数太大了，请重新设置";

    /** Opens the font-size dialog, types the portrait time size (and the landscape one) and confirms. */
    private static void sizes(hm clock, String shuTime, String hengTime) {
        pick(clock, R.id.ad);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.a6r)).setText(shuTime);
        ((EditText) dialog.findViewById(R.id.a6s)).setText(hengTime);
        ShadowToast.reset();
        confirm(dialog);
    }

    /** Opens the brightness dialog, types day and night values and confirms. */
    private static void brightness(hm clock, String day, String night) {
        pick(clock, R.id.ay);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view is a LinearLayout; its children 1 and 2 are the day and night fields.
        LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(1)).setText(day);
        ((EditText) fields.getChildAt(2)).setText(night);
        ShadowToast.reset();
        confirm(dialog);
    }

    @Test
    public void fontSizeInputTooLongIsRefusedAnd520CodesAct() {
        hm clock = HmHarness.startBehindChecks();
        // A too-long portrait value, a too-large landscape value and an empty landscape field are
        // each refused. The defaults 60 and 220 remain and no size key is stored.
        sizes(clock, "123456789", "200");
        assertEquals(TOO_LARGE, toast());
        sizes(clock, "70", "2000000000");
        assertEquals(TOO_LARGE, toast());
        sizes(clock, "70", ""); // an empty field is refused too, with nothing half saved
        assertEquals(TOO_LARGE, toast());
        assertEquals(60, clock.shuHourSize);
        assertEquals(220, clock.hengFontSize);
        assertFalse(hm.prefs.contains("shupingshifensize"));

        // Some portrait values act as codes rather than sizes. 52078326 shows
        // channelDisabledMessage and 520226236 a version toast, while 52099 gets the too-large
        // message. 5201314 appends a "♥" TextView as the last child of rootLayout. None of them
        // changes shuHourSize or stores a size.
        sizes(clock, "52078326", "220");
        assertEquals(clock.channelDisabledMessage, toast());
        sizes(clock, "520226236", "220");
        assertEquals("升级之前的版本小于6.3", toast());
        sizes(clock, "52099", "220");
        assertEquals(TOO_LARGE, toast());
        int children = clock.rootLayout.getChildCount();
        sizes(clock, "5201314", "220");
        clock.heartShowing = false; // nothing in the app ends the floating heart
        assertEquals(children + 1, clock.rootLayout.getChildCount());
        assertEquals("♥", ((TextView) clock.rootLayout.getChildAt(children)).getText().toString());
        assertEquals(60, clock.shuHourSize);
        assertFalse(hm.prefs.contains("shupingshifensize"));
    }

    @Test
    public void brightnessAccepts1To255AndRefuses0And256() throws Exception {
        hm clock = HmHarness.startBehindChecks();
        // With the write-settings app op errored, confirming asks for the grant, and the ask
        // dialog's positive button opens MANAGE_WRITE_SETTINGS.
        writeSettings(AppOpsManager.MODE_ERRORED);
        brightness(clock, "100", "50"); // no write-settings grant: ask for it, save nothing
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("首次设置需要授予权限！", shadowOf(ask).getMessage().toString());
        assertFalse(hm.prefs.contains("riliangdu"));
        confirm(ask);
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS",
                shadowOf(clock).getNextStartedActivity().getAction());

        writeSettings(AppOpsManager.MODE_ALLOWED);
        brightness(clock, "1", "255");
        assertEquals("设置成功", toast());
        assertEquals(1, hm.prefs.getInt("riliangdu", 0));
        assertEquals(255, hm.prefs.getInt("yeliangdu", 0));
        // 0, 256 and an empty day field are refused. The earlier accepted values, 1 for day and
        // 255 for night, stay in place.
        for (String[] bad : new String[][] {{"0", "50"}, {"100", "256"}, {"", "50"}}) {
            brightness(clock, bad[0], bad[1]);
            assertEquals("输入错误", toast());
            assertEquals(1, clock.dayBrightness);
            assertEquals(255, hm.prefs.getInt("yeliangdu", 0));
        }
    }

    @Test
    public void colourThemeCyclesOneToEightAndIgnoresOtherNumbers() {
        hm clock = HmHarness.startBehindChecks();
        // The expected colours for steps 1 to 8. colorStep starts at 1, advances by one on each
        // call and wraps from 8 back to 1.
        int[] themes = {0xFFFF4646, 0xFFEA00AB, 0xFF2F6AFF, 0xFF00C000, 0xFFFFC600, 0xFFF96900, 0xFF00E5DD, 0xFFA800FF};
        assertEquals(1, clock.colorStep);
        for (int i = 0; i < themes.length; i++) {
            clock.setColorTheme(clock.colorStep);
            assertEquals(themes[i], clock.hourText.getCurrentTextColor());
            assertEquals(themes[i], clock.lunarText.getCurrentTextColor());
            assertEquals(i == 7 ? 1 : i + 2, clock.colorStep);
        }
        // 9 and 0 lie outside 1 to 8 and change nothing, so dateLabel keeps the step-8 colour.
        clock.setColorTheme(9);
        clock.setColorTheme(0);
        assertEquals(themes[7], clock.dateLabel.getCurrentTextColor());
        assertEquals(1, clock.colorStep);
    }

    @Test
    public void ticksSwitchNightAndDayOnlyAtSeconds00And01OfTheSetMinute() throws Exception {
        hm clock = HmHarness.startBehindChecks();
        // A day brightness of 200 lets the return to day be checked on the window's screen
        // brightness.
        clock.dayBrightness = 200;
        SimpleDateFormat minute = new SimpleDateFormat("HH:mm");
        HmHarness.awaitSafeSecond();
        while (Calendar.getInstance().get(Calendar.SECOND) == 1) Thread.sleep(50);
        hm.nightTime = minute.format(Calendar.getInstance().getTime());
        clock.backgroundTask.run(); // the night minute, but past second 01
        assertAlpha(clock, 1f);
        assertEquals("ri", clock.dayNightMode);

        Calendar now = Calendar.getInstance();
        // Waits for second 01 in its first half, so the tick still reads :01.
        while (now.get(Calendar.SECOND) != 1 || now.get(Calendar.MILLISECOND) > 500) {
            Thread.sleep(20);
            now = Calendar.getInstance();
        }
        hm.nightTime = minute.format(now.getTime());
        // A dayTime of "0" matches no minute, so only the night switch fires: alpha 0.5, mode "ye"
        // and screen brightness 20.
        hm.dayTime = "0";
        clock.backgroundTask.run();
        assertTrue(clock.clockTime.endsWith(":01"));
        assertAlpha(clock, 0.5f);
        assertEquals("ye", clock.dayNightMode);
        assertEquals(20, screenBrightness(clock));

        // The roles are swapped within the same second, so the day switch fires and restores alpha
        // 1 and brightness 200.
        hm.dayTime = hm.nightTime;
        hm.nightTime = "0";
        clock.backgroundTask.run();
        assertTrue(clock.clockTime.endsWith(":01"));
        assertAlpha(clock, 1f);
        assertEquals("ri", clock.dayNightMode);
        assertEquals(200, screenBrightness(clock));
    }
}
