/*
 * Runs the hm clock screen under Robolectric in the zh-rCN locale, started through
 * HmHarness.startBehindChecks. Each test drives it much as a user would: it feeds real MenuItems
 * from R.menu.a to handleOptionsItem, clicks dialog buttons, and calls the screen's onClick
 * handlers directly. It then checks views, the static hm.prefs and the latest toast. The main
 * looper is idled after each action so that posted work, dialogs and dismissals have finished
 * before any assert. Much of hm's state is static (prefs, isPlaying, the players, clockTimer2), so
 * a test resets what it relies on.
 */
package com.nordelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.LinearGradient;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.util.AndroidRuntimeException;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * hm's keys, taps and settings (font sizes, colours, day/night, show/hide, orientation, reminder,
 * landscape offset and layouts), driven behind the integrity checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HmSettingsTest {

    /**
     * Inflates R.menu.a into a popup that is never shown, only to get a real MenuItem for the id,
     * because handleOptionsItem takes a MenuItem and not an id.
     */
    static MenuItem item(hm clock, int id) {
        PopupMenu menu = new PopupMenu(clock, clock.ampmText);
        menu.getMenuInflater().inflate(R.menu.a, menu.getMenu());
        return menu.getMenu().findItem(id);
    }

    /**
     * Fails unless hm reports the item as handled. It then idles so that any dialog, toast or
     * posted view change from the handler exists before the caller checks it.
     */
    static void pick(hm clock, int id) {
        assertTrue(clock.handleOptionsItem(item(clock, id)));
        idle();
    }

    /**
     * Robolectric's main looper is paused, so work the screen posts stays queued until this runs
     * every task already in the queue.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the positive button, then idles so that the dismissal and the listener's posted work
     * complete before asserting.
     */
    static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Returns the text of the most recent toast in this test, not necessarily one shown by the
     * last step.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Takes the next queued started intent from hm and resolves its component to a class. This
     * throws if nothing was started.
     */
    static Class<?> nextStarted(hm clock) throws ClassNotFoundException {
        return Class.forName(shadowOf(clock).getNextStartedActivity().getComponent().getClassName());
    }

    /** Settings.System.canWrite follows the app op: MODE_ALLOWED grants, MODE_ERRORED refuses. */
    static void writeSettings(int mode) {
        // Sets the op for this process's uid and the app's package. Call it before the action that
        // writes screen brightness, so that the write is permitted.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Reads back the brightness the screen wrote. It throws SettingNotFoundException if nothing
     * has written it yet.
     */
    static int screenBrightness(hm clock) throws Settings.SettingNotFoundException {
        return Settings.System.getInt(clock.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
    }

    /**
     * Day/night switching is observed through the alpha of these four text views, compared within
     * 0.001.
     */
    static void assertAlpha(hm clock, float alpha) {
        for (View v : new View[] {clock.hourText, clock.dateLabel, clock.secondsText, clock.lunarText}) {
            assertEquals(alpha, v.getAlpha(), 0.001f);
        }
    }

    /**
     * Builds a bare ACTION_DOWN event. The tests pass this same kind of event to both onKeyDown
     * and onKeyUp.
     */
    static KeyEvent key(int code) {
        return new KeyEvent(KeyEvent.ACTION_DOWN, code);
    }

    @Test
    public void tapLongPressMenuVolumeAndBackKeys() throws Exception {
        // The menu items cg, cf and ch each store a tap/long-press mode in the "duan" pref; cg
        // stores 2.
        hm clock = HmHarness.startBehindChecks();
        shadowOf(clock).resetIsFinishing(); // the digest check of onCreate finished it

        pick(clock, R.id.cg); // tap does nothing, long press opens the menu
        assertEquals(2, hm.prefs.getInt("duan", -1));
        // In mode 2 a tap shows no popup and does not finish the screen. No popup has been shown
        // yet in this test, so the latest is null.
        clock.tan(clock.hourText);
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
        assertFalse(clock.isFinishing());
        // The long-press path shows a popup in this mode, and that popup is kept to compare
        // identities later.
        new ModeLongClickListener(clock).onLongClick(clock.hourText);
        PopupMenu longPressMenu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(longPressMenu).isShowing());

        shadowOf(clock).resetIsFinishing(); // the menu finishes on a foreign hashSuffix
        pick(clock, R.id.cf); // tap closes the screen
        // In mode cf a tap finishes the screen and shows no new menu, so the latest popup is still
        // the long-press one.
        clock.tan(clock.hourText);
        assertTrue(clock.isFinishing());
        assertSame(longPressMenu, ShadowPopupMenu.getLatestPopupMenu());

        pick(clock, R.id.ch); // tap opens the menu, long press does nothing
        clock.tan(clock.hourText);
        PopupMenu tapMenu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotSame(longPressMenu, tapMenu);
        // A long press on secondsText in tap mode must show nothing, so the latest popup stays the
        // tap menu.
        new ModeLongClickDuplicateListener(clock).onLongClick(clock.secondsText);
        assertSame(tapMenu, ShadowPopupMenu.getLatestPopupMenu());

        // A MENU key-up opens a fresh, showing menu whatever the tap mode is.
        assertTrue(clock.onKeyUp(KeyEvent.KEYCODE_MENU, key(KeyEvent.KEYCODE_MENU)));
        assertNotSame(tapMenu, ShadowPopupMenu.getLatestPopupMenu());
        assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());

        // The bell is started first so that pausing it is a legal player state change. Volume down
        // then pauses it and clears the static isPlaying flag.
        MediaPlayer music = hm.reminderBellPlayer;
        music.start();
        hm.isPlaying = true;
        assertTrue(clock.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, key(KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertFalse(hm.isPlaying);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(music).getState());

        // A fresh Timer installed as clockTimer2 lets the test see Back cancel it: java.util.Timer
        // throws IllegalStateException when scheduling on a cancelled timer.
        Timer ticks = new Timer();
        hm.clockTimer2 = ticks;
        clock.onKeyDown(KeyEvent.KEYCODE_BACK, key(KeyEvent.KEYCODE_BACK));
        // Polls up to 100 × 20 ms = 2 s for both static players to be cleared, in case that
        // happens after onKeyDown returns.
        for (int i = 0; i < 100 && (hm.reminderBellPlayer != null || hm.chimePlayer != null); i++) {
            Thread.sleep(20);
        }
        assertNull(hm.reminderBellPlayer);
        assertNull(hm.chimePlayer);
        // END means release() was called on the bell, not just stop().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        assertThrows(IllegalStateException.class, () -> ticks.schedule(new TimerTask() {
            @Override public void run() {}
        }, 1000));
    }

    @Test
    public void fontSizeDialogSavesAndAppliesSizes() {
        hm clock = HmHarness.startBehindChecks();
        // Item ad opens the size dialog. Here a6r, a6v and a6s feed the prefs keys
        // shupingshifensize, shupingmiaosize and hengpingshifensize, and a6r opens showing 60.
        pick(clock, R.id.ad);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText shuTime = dialog.findViewById(R.id.a6r);
        EditText shuSeconds = dialog.findViewById(R.id.a6v);
        assertEquals("60", shuTime.getText().toString());
        // The a6u group stays hidden until the a6t checkbox is ticked. The test reveals it before
        // filling a6s.
        View more = dialog.findViewById(R.id.a6u);
        assertEquals(View.GONE, more.getVisibility());
        ((CheckBox) dialog.findViewById(R.id.a6t)).performClick();
        assertEquals(View.VISIBLE, more.getVisibility());

        shuTime.setText("90");
        shuSeconds.setText("40");
        ((EditText) dialog.findViewById(R.id.a6s)).setText("200");
        confirm(dialog);
        assertEquals(90, hm.prefs.getInt("shupingshifensize", 0));
        assertEquals(40, hm.prefs.getInt("shupingmiaosize", 0));
        assertEquals(200, hm.prefs.getInt("hengpingshifensize", 0));
        // Sizes are applied in sp, so 90 becomes 90 × scaledDensity px, for example 90 × 1.0 = 90
        // px at Robolectric's default mdpi density.
        float sp = clock.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(90 * sp, clock.hourText.getTextSize(), 0.01f);
        assertEquals(40 * sp, clock.secondsText.getTextSize(), 0.01f);
    }

    @Test
    public void textColourButtonsRainbowAndCustomCode() {
        hm clock = HmHarness.startBehindChecks();
        // Item ap shows swatch buttons inside container p. Child 3 is orange, child 0 gives the
        // gradient and child 1 opens the custom code dialog.
        pick(clock, R.id.ap);
        AlertDialog swatches = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout buttons = swatches.findViewById(R.id.p);
        Button orange = (Button) buttons.getChildAt(3);
        assertEquals("橙色", orange.getText().toString());
        orange.performClick();
        idle();
        assertFalse(swatches.isShowing());
        // A swatch click dismisses the dialog, colours every text view and stores the colour as
        // "#aarrggbb": 0xffff8a00 is saved as "#ffff8a00".
        assertEquals(0xffff8a00, clock.hourText.getCurrentTextColor());
        assertEquals(0xffff8a00, clock.lunarText.getCurrentTextColor());
        assertEquals("#ffff8a00", hm.prefs.getString("yanse1", ""));

        // Child 0 puts a LinearGradient shader on the time text's paint and writes "#fffff1" to
        // yanse1.
        pick(clock, R.id.ap);
        ((LinearLayout) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.p)).getChildAt(0).performClick();
        idle();
        assertTrue(clock.hourText.getPaint().getShader() instanceof LinearGradient);
        assertEquals("#fffff1", hm.prefs.getString("yanse1", ""));

        pick(clock, R.id.ap);
        ((LinearLayout) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.p)).getChildAt(1).performClick();
        idle();
        // The custom dialog's view is the EditText itself, prefilled with the stored yanse1 value.
        AlertDialog custom = ShadowAlertDialog.getLatestAlertDialog();
        EditText code = (EditText) shadowOf(custom).getView();
        assertEquals("#fffff1", code.getText().toString());
        // A six-digit code is stored exactly as typed and applying it removes the gradient shader.
        // Color parsing gives it full alpha, so #12ab34 reads back as 0xff12ab34.
        code.setText("#12ab34");
        confirm(custom);
        assertNull(clock.hourText.getPaint().getShader());
        assertEquals(0xff12ab34, clock.dateLabel.getCurrentTextColor());
        assertEquals("#12ab34", hm.prefs.getString("yanse1", ""));

        // Opens the custom dialog directly. "#12ab3" has five digits, so the screen shows the
        // "输入有误" toast and keeps both the previous colour and the pref.
        clock.setzidingse(clock.hourText);
        AlertDialog bad = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(bad).getView()).setText("#12ab3");
        confirm(bad);
        assertEquals("输入有误", toast());
        assertEquals(0xff12ab34, clock.hourText.getCurrentTextColor());
        assertEquals("#12ab34", hm.prefs.getString("yanse1", ""));
    }

    @Test
    public void dayNightSwitchBrightnessAndTimer() throws Exception {
        hm clock = HmHarness.startBehindChecks();
        writeSettings(AppOpsManager.MODE_ALLOWED);
        // Item as toggles day/night. Going to night dims the text views to 0.5, stores "ye" in
        // yjms and writes brightness 20.
        pick(clock, R.id.as);
        assertAlpha(clock, 0.5f);
        assertEquals("ye", hm.prefs.getString("yjms", ""));
        assertEquals(20, screenBrightness(clock));

        // Item ay shows a LinearLayout of fields. Children 1 and 2 hold the day and night
        // brightness, and child 2 starts at the current night value of 20.
        pick(clock, R.id.ay);
        LinearLayout fields = (LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("20", ((EditText) fields.getChildAt(2)).getText().toString());
        ((EditText) fields.getChildAt(1)).setText("200");
        ((EditText) fields.getChildAt(2)).setText("30");
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("设置成功", toast());
        assertEquals(200, hm.prefs.getInt("riliangdu", 0));
        assertEquals(30, hm.prefs.getInt("yeliangdu", 0));

        // Switching back to day uses the newly saved day brightness of 200, so values from the
        // dialog take effect on the next switch.
        pick(clock, R.id.as);
        assertAlpha(clock, 1f);
        assertEquals("ri", hm.prefs.getString("yjms", ""));
        assertEquals(200, screenBrightness(clock));

        // Item ax only launches the timer screen.
        pick(clock, R.id.ax);
        assertEquals(NightModeTimerActivity.class, nextStarted(clock));
    }

    @Test
    public void showHideDateSecondsBatteryAndMirror() {
        hm clock = HmHarness.startBehindChecks();
        assertEquals(View.VISIBLE, clock.lunarText.getVisibility());
        // Item at toggles dateLabel and lunarText together and stores the state in xsrqi. Item au
        // does the same for secondsText with xsmiao.
        pick(clock, R.id.at);
        assertEquals(View.GONE, clock.dateLabel.getVisibility());
        assertEquals(View.GONE, clock.lunarText.getVisibility());
        assertFalse(hm.prefs.getBoolean("xsrqi", true));
        pick(clock, R.id.at);
        assertEquals(View.VISIBLE, clock.dateLabel.getVisibility());
        assertEquals(View.VISIBLE, clock.lunarText.getVisibility());
        assertTrue(hm.prefs.getBoolean("xsrqi", false));

        pick(clock, R.id.au);
        assertEquals(View.GONE, clock.secondsText.getVisibility());
        assertFalse(hm.prefs.getBoolean("xsmiao", true));
        pick(clock, R.id.au);
        assertEquals(View.VISIBLE, clock.secondsText.getVisibility());

        // The battery text starts hidden. Item cu toggles it with the dianliangxianshi pref and
        // shows a toast when turning it off.
        assertEquals(View.GONE, clock.batteryText.getVisibility());
        pick(clock, R.id.cu);
        assertEquals(View.VISIBLE, clock.batteryText.getVisibility());
        assertTrue(hm.prefs.getBoolean("dianliangxianshi", false));
        pick(clock, R.id.cu);
        assertEquals(View.GONE, clock.batteryText.getVisibility());
        assertEquals("已关闭电量显示!", toast());

        // Item ct mirrors the whole layout by flipping rootLayout's scaleX between -1 and 1.
        pick(clock, R.id.ct);
        assertEquals(-1f, clock.rootLayout.getScaleX(), 0f);
        pick(clock, R.id.ct);
        assertEquals(1f, clock.rootLayout.getScaleX(), 0f);
    }

    @Test
    public void temporaryLockAndFixedOrientations() {
        hm clock = HmHarness.startBehindChecks();
        // Item av is the temporary lock. It requests LOCKED and sets the static forcedOrientation
        // flag.
        pick(clock, R.id.av);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, clock.getRequestedOrientation());
        assertTrue(hm.forcedOrientation);
        clock.suo(clock.lunarText); // sensor mode: the lock toggles off and on
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, clock.getRequestedOrientation());
        assertEquals("已解除方向锁定", toast());
        clock.suo(clock.lunarText);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, clock.getRequestedOrientation());
        assertEquals("yes", hm.orientationLocked);

        // The fixed modes ca, cb and cc request LANDSCAPE, PORTRAIT and SENSOR, store "heng",
        // "shu" or "sensor" and clear forcedOrientation.
        pick(clock, R.id.ca);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, clock.getRequestedOrientation());
        assertFalse(hm.forcedOrientation);
        assertEquals("heng", hm.prefs.getString("pingmufangxiangshezhi", ""));
        clock.suo(clock.lunarText); // no temporary lock outside sensor mode
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, clock.getRequestedOrientation());
        pick(clock, R.id.cb);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, clock.getRequestedOrientation());
        assertEquals("shu", hm.prefs.getString("pingmufangxiangshezhi", ""));
        pick(clock, R.id.cc);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, clock.getRequestedOrientation());
        assertEquals("sensor", hm.prefs.getString("pingmufangxiangshezhi", ""));
    }

    @Test
    public void reminderRingsAndTappingTheDateStopsIt() throws Exception {
        hm clock = HmHarness.startBehindChecks();
        // Item az starts the reminder screen. The test builds that screen from the started
        // intent's class to set a reminder the running clock reads.
        pick(clock, R.id.az);
        Intent reminderIntent = new Intent(clock, nextStarted(clock));
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class, reminderIntent).setup().get();
        HmHarness.awaitSafeSecond();
        // The minute is read right after awaitSafeSecond, so that it still equals the current
        // minute when backgroundTask runs below.
        String minute = new SimpleDateFormat("HH:mm").format(new Date());
        ((TextView) reminder.findViewById(R.id.ah)).setText(minute);
        reminder.txkai(null);
        assertEquals(minute, hm.reminderTime);

        hm.isPlaying = false; // static: no bell left over from another test
        clock.backgroundTask.run(); // in the reminder minute, but the bell starts only at second 00
        assertFalse(hm.isPlaying);
        MediaPlayer bell = hm.reminderBellPlayer;
        bell.start(); // what the tick does at second 00, where a test may not run it
        bell.setLooping(true);
        hm.isPlaying = true;
        clock.backgroundTask.run();
        // A tick while the bell is playing puts the stop prompt on dateLabel.
        assertEquals("点我关闭闹铃声音", clock.dateLabel.getText().toString());

        // Tapping the date pauses the bell and clears isPlaying.
        clock.ganb(clock.dateLabel);
        assertFalse(hm.isPlaying);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(bell).getState());
        // That stop tap plus eight more makes nine taps. The dialog captured here is whatever was
        // latest after them, and the tenth tap must show a new one titled "恢复默认".
        for (int i = 0; i < 8; i++) clock.ganb(clock.dateLabel);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        clock.ganb(clock.dateLabel); // the tenth tap
        AlertDialog reset = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(before, reset);
        assertEquals("恢复默认", shadowOf(reset).getTitle().toString());
    }

    @Test
    @Config(qualifiers = "+land")
    public void landscapeOffsetAndLayouts() {
        hm clock = HmHarness.startBehindChecks();
        // The "+land" qualifier makes hm choose "heng" as its orientation.
        assertEquals("heng", clock.orientation);
        // Item b0 shows offsetSeekBar. Progress 80 moves buttonPanel's top margin to 300 and saves
        // 300 in weizhipianyi, and stopping the touch hides the bar again.
        pick(clock, R.id.b0);
        SeekBar offset = clock.offsetSeekBar;
        assertEquals(View.VISIBLE, offset.getVisibility());
        offset.setProgress(80);
        assertEquals(300, ((LinearLayout.LayoutParams) clock.buttonPanel.getLayoutParams()).topMargin);
        assertEquals(300, hm.prefs.getInt("weizhipianyi", 0));
        shadowOf(offset).getOnSeekBarChangeListener().onStopTrackingTouch(offset);
        assertEquals(View.GONE, offset.getVisibility());

        // Each pair is a layout menu id and the buju value it stores. A freshly started hm then
        // shows the resulting first child of buttonPanel: for 1 the hourText's parent, for 2
        // scrollView, for 3 hourText itself.
        for (int[] layout : new int[][] {{R.id.b3, 2}, {R.id.b4, 3}, {R.id.b2, 1}}) {
            try {
                pick(clock, layout[0]);
            } catch (AndroidRuntimeException robolectricRecreate) {
                // The controller never saw create() end (it stopped at the signature check), so its
                // recreate() runs create() again on this same hm, whose window already has content.
                // The next start below shows the layout a rebuilt screen gets.
            }
            assertEquals("设置成功，请到横屏下查看布局!", toast());
            assertEquals(layout[1], hm.prefs.getInt("buju", 0));
            hm next = HmHarness.startBehindChecks();
            View first = next.buttonPanel.getChildAt(0);
            if (layout[1] == 1) assertSame(next.hourText.getParent(), first);
            if (layout[1] == 2) assertSame(next.scrollView, first);
            if (layout[1] == 3) assertSame(next.hourText, first);
        }
    }
}
