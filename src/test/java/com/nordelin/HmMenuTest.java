/*
 * Drives hm's popup menu options one feature at a time. Each test starts hm through HmHarness and
 * calls handleOptionsItem with an item inflated from R.menu.a. It then answers the resulting
 * AlertDialog by typing and pressing buttons, and checks views, toasts, started intents and the
 * static prefs. Because prefs, clockTimer, chimePlayer and altOptionSelected are static, each step
 * sees what earlier steps stored, so the order inside a test matters. Options that recreate the
 * activity go through idleThroughRecreate. Tick-driven features are exercised by calling
 * backgroundTask.run() at chosen wall-clock seconds.
 */
package com.nordelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * hm's popup menu items (backgrounds, fonts, drift, colour animation, lock screen, chime, timers,
 * colon blink, tick sound, languages, defaults), driven behind the integrity checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HmMenuTest {

    @Test
    public void backgroundColoursAndPictures() throws Exception {
        hm clock = HmHarness.startBehindChecks();
        // b6 gives a white background with black hour text. b7 applies a preset colour and stores
        // it as a hex string under beijingse.
        pick(clock, R.id.b6);
        assertEquals(Color.WHITE, background(clock));
        assertEquals(Color.BLACK, clock.hourText.getCurrentTextColor());
        pick(clock, R.id.b7);
        assertEquals(0xffdfffc2, background(clock));
        assertEquals("#dfffc2", hm.prefs.getString("beijingse", ""));

        pick(clock, R.id.b8);
        // A five-digit hex value is refused with a toast and the background keeps 0xffdfffc2. The
        // six-digit "#123456" that follows is both applied and stored.
        type("#12345");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("输入有误", ShadowToast.getTextOfLatestToast());
        assertEquals(0xffdfffc2, background(clock));
        pick(clock, R.id.b8);
        type("#123456");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xff123456, background(clock));
        assertEquals("#123456", hm.prefs.getString("beijingse", ""));

        // Custom pictures: portrait picker (request 1), landscape picker (request 2), then the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each getNextStartedActivityForResult call removes one recorded start, so the portrait
        // request must be read before the landscape one.
        ShadowActivity screen = shadowOf(clock);
        pick(clock, R.id.b9);
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult portrait = screen.getNextStartedActivityForResult();
        assertEquals(1, portrait.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, portrait.intent.getAction());
        assertEquals("image/*", portrait.intent.getType());
        pick(clock, R.id.b9);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, screen.getNextStartedActivityForResult().requestCode);

        Uri picture = Uri.parse("content://com.nordelin.test.gallery/images/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The content resolver serves an 8x8 PNG for the picked URI. PathCursor answers the
        // media-store query with a file path.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(clock.getContentResolver()).registerInputStreamSupplier(picture,
                () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(clock.getContentResolver()).setCursor(picture, new PathCursor("/sdcard/DCIM/p.png"));
        String files = clock.getFilesDir().toString();
        // Request code 1 copies the picture to a1.jpg in the files directory, stores that path
        // under shupingbeijinglujing and shows the cached bitmap as the background.
        clock.onActivityResult(1, hm.RESULT_OK, new Intent().setData(picture));
        assertTrue(new File(files, "a1.jpg").length() > 0);
        assertEquals(files + "/a1.jpg", hm.prefs.getString("shupingbeijinglujing", ""));
        assertSame(clock.cachedBitmap, ((BitmapDrawable) clock.rootLayout.getBackground()).getBitmap());
        // A picture that cannot be opened keeps the background shown.
        Bitmap shown = clock.cachedBitmap;
        Uri gone = Uri.fromFile(new File(files, "gone.png"));
        shadowOf(clock.getContentResolver()).setCursor(gone, new PathCursor(gone.getPath()));
        // gone.png is never written, so opening it fails. Checking identity and isRecycled shows
        // the old bitmap was neither replaced nor freed.
        clock.onActivityResult(1, hm.RESULT_OK, new Intent().setData(gone));
        assertSame(shown, clock.cachedBitmap);
        assertFalse(shown.isRecycled());
        // Request code 2 writes a2.jpg and stores that path under the landscape key
        // hengpingbeijinglujing instead.
        clock.onActivityResult(2, hm.RESULT_OK, new Intent().setData(picture));
        assertTrue(new File(files, "a2.jpg").length() > 0);
        assertEquals(files + "/a2.jpg", hm.prefs.getString("hengpingbeijinglujing", ""));
        // Portrait screen: the landscape picture waits for landscape.
        assertSame(clock.cachedBitmap, ((BitmapDrawable) clock.rootLayout.getBackground()).getBitmap());

        // b_ resets to a black background with white text and stores empty paths. The null default
        // tells an empty stored value apart from a missing key.
        pick(clock, R.id.b_);
        assertEquals(Color.BLACK, background(clock));
        assertEquals(Color.WHITE, clock.hourText.getCurrentTextColor());
        assertEquals("", hm.prefs.getString("shupingbeijinglujing", null));
        assertEquals("", hm.prefs.getString("hengpingbeijinglujing", null));
    }

    @Test
    public void fontStylesBuiltInFontsAndFontFile() throws Exception {
        hm clock = HmHarness.startBehindChecks();
        // Pairs of menu id and expected Typeface style, read two at a time.
        int[] styles = {R.id.bb, Typeface.BOLD, R.id.bc, Typeface.ITALIC, R.id.bd, Typeface.BOLD_ITALIC};
        for (int i = 0; i < styles.length; i += 2) {
            pick(clock, styles[i]);
            assertEquals(styles[i + 1], clock.hourText.getTypeface().getStyle());
            assertEquals(styles[i + 1], hm.prefs.getInt("fontmod2", -1));
        }

        // be loads a built-in face from the assets and also stores a landscape size: 174 here,
        // then 144 after bf.
        pick(clock, R.id.be);
        Typeface led = clock.customTypeface;
        assertNotSame(Typeface.defaultFromStyle(Typeface.NORMAL), led); // jianheiled.ttf loaded
        assertSame(led, clock.hourText.getTypeface());
        assertEquals("shumaguan", hm.prefs.getString("neizhiziti", ""));
        assertEquals(220 - 46, hm.prefs.getInt("hengpingshifensize", 0));
        pick(clock, R.id.bf);
        assertNotSame(Typeface.defaultFromStyle(Typeface.NORMAL), clock.customTypeface); // jianheiheart.ttf
        assertNotSame(led, clock.customTypeface);
        assertEquals("xinxing", hm.prefs.getString("neizhiziti", ""));
        assertEquals(174 - 30, hm.prefs.getInt("hengpingshifensize", 0));

        // A font file through the file browser: only .ttf/.otf are taken.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Mounted external storage lets the file browser list its directory. It holds a real font
        // copied from the assets and a text file as the non-font case.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File sd = Environment.getExternalStorageDirectory();
        sd.mkdirs();
        File font = new File(sd, "mine.ttf");
        try (InputStream in = clock.getAssets().open("jianheiled.ttf")) {
            Files.copy(in, font.toPath());
        }
        try (FileWriter notes = new FileWriter(new File(sd, "notes.txt"))) {
            notes.write("not a font");
        }
        // bg first shows a dialog whose positive button opens the file browser; clickFile then
        // taps an entry by its listed name.
        pick(clock, R.id.bg);
        press(DialogInterface.BUTTON_POSITIVE);
        clickFile("notes.txt");
        assertEquals("格式错误，请选择TTF或OTF格式的字体", ShadowToast.getTextOfLatestToast());
        // The refused file leaves zitilujing stored as an empty string.
        assertEquals("", hm.prefs.getString("zitilujing", null));
        pick(clock, R.id.bg);
        press(DialogInterface.BUTTON_POSITIVE);
        clickFile("mine.ttf");
        assertEquals(font.getPath(), hm.prefs.getString("zitilujing", null));
        assertNotSame(Typeface.defaultFromStyle(Typeface.NORMAL), clock.customTypeface);
        assertSame(clock.customTypeface, clock.hourText.getTypeface());

        // bh returns to the default typeface and clears both the file and the built-in font keys.
        pick(clock, R.id.bh);
        assertSame(Typeface.defaultFromStyle(Typeface.NORMAL), clock.hourText.getTypeface());
        assertEquals("", hm.prefs.getString("zitilujing", null));
        assertEquals("", hm.prefs.getString("neizhiziti", null));
    }

    @Test
    public void driftOnSpeedRangeAndOff() {
        hm clock = HmHarness.startBehindChecks();
        // bj starts an 18000 ms TranslateAnimation on contentLayout that repeats forever, sets the
        // switch preference and stores a landscape size of 180.
        pick(clock, R.id.bj);
        Animation drift = clock.contentLayout.getAnimation();
        assertTrue(drift instanceof TranslateAnimation);
        assertEquals(18000, drift.getDuration());
        assertEquals(Animation.INFINITE, drift.getRepeatCount());
        assertTrue(hm.prefs.getBoolean("suijiweiyiisON", false));
        assertEquals(180, hm.prefs.getInt("hengpingshifensize", 0));

        // Too small or too long (the length check guards the number parse) is refused with a toast.
        for (String bad : new String[] {"99", "12345678901"}) {
            pick(clock, R.id.bk);
            type(bad);
            press(DialogInterface.BUTTON_POSITIVE);
            assertEquals("输入错误", ShadowToast.getTextOfLatestToast());
        }
        // The range dialog refuses 0 and the same eleven-digit value with its own message.
        for (String bad : new String[] {"0", "12345678901"}) {
            pick(clock, R.id.bl);
            type(bad);
            press(DialogInterface.BUTTON_POSITIVE);
            assertEquals("输入太大或不能为0", ShadowToast.getTextOfLatestToast());
        }
        // None of the refused values may leave a key behind.
        assertFalse(hm.prefs.contains("suijiweiyisudu"));
        assertFalse(hm.prefs.contains("suijiweiyifanwei"));

        pick(clock, R.id.bk);
        type("2000");
        // An accepted speed or range recreates hm, so pressThroughRecreate is used instead of
        // press.
        pressThroughRecreate(clock, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2000, hm.prefs.getInt("suijiweiyisudu", 0));
        pick(clock, R.id.bl);
        type("50");
        pressThroughRecreate(clock, DialogInterface.BUTTON_POSITIVE);
        assertEquals(50, hm.prefs.getInt("suijiweiyifanwei", 0));

        // bm is handled without pick's idle, because idleThroughRecreate does the idling and
        // expects the recreated hm to throw.
        clock.handleOptionsItem(item(clock, R.id.bm));
        idleThroughRecreate(clock);
        assertFalse(hm.prefs.getBoolean("suijiweiyiisON", true));
    }

    @Test
    public void colourAnimationRainbowAndGlow() throws Exception {
        hm clock = HmHarness.startBehindChecks();
        // Not idled while the endless animators run: Robolectric's choreographer would play them forever.
        clock.handleOptionsItem(item(clock, R.id.bo));
        // bo must leave all four animators started and store yansejianbian01isON.
        ObjectAnimator[] animators = {clock.animator1, clock.animator2, clock.animator3, clock.animator4};
        for (ObjectAnimator animator : animators) assertTrue(animator.isStarted());
        assertTrue(hm.prefs.getBoolean("yansejianbian01isON", false));

        // bp stops the four animators, sets the static altOptionSelected and swaps the two
        // animation preferences.
        pick(clock, R.id.bp);
        for (ObjectAnimator animator : animators) assertFalse(animator.isStarted());
        assertTrue(hm.altOptionSelected);
        assertTrue(hm.prefs.getBoolean("yansejianbian2isON", false));
        assertFalse(hm.prefs.getBoolean("yansejianbian01isON", true));

        // bq turns both animations off and restores white hour text.
        pick(clock, R.id.bq);
        assertFalse(hm.altOptionSelected);
        assertFalse(clock.gradient1Enabled);
        assertFalse(hm.prefs.getBoolean("yansejianbian2isON", true));
        assertEquals(Color.WHITE, clock.hourText.getCurrentTextColor());

        // bs pulses hourText's alpha from another thread. After 200 ms and an idle, the alpha
        // should be mid-pulse, strictly between 0.1 and 0.9.
        pick(clock, R.id.bs);
        assertTrue(hm.prefs.getBoolean("faguangzikaiguan", false));
        Thread.sleep(200);
        idle();
        float pulse = clock.hourText.getAlpha();
        assertTrue("alpha " + pulse, pulse > 0.1f && pulse < 0.9f);
        pick(clock, R.id.bt);
        assertFalse(hm.prefs.getBoolean("faguangzikaiguan", true));
        // The same 200 ms wait lets the pulse thread notice the cleared switch before the alpha is
        // read.
        Thread.sleep(200);
        idle();
        assertEquals(1f, clock.hourText.getAlpha(), 0f); // the pulse thread ended and reset the alpha
    }

    @Test
    public void lockScreenDisplayOnAndOff() {
        hm clock = HmHarness.startBehindChecks();
        // c8 first shows a warning dialog, and only its positive button sets FLAG_SHOW_WHEN_LOCKED
        // and the preference.
        pick(clock, R.id.c8);
        assertEquals("注意！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue((clock.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertTrue(hm.prefs.getBoolean("suopingxianshi", false));
        assertEquals("已打开", ShadowToast.getTextOfLatestToast());
        // c9 clears the flag directly, with a toast and no dialog.
        pick(clock, R.id.c9);
        assertEquals(0, clock.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        assertFalse(hm.prefs.getBoolean("suopingxianshi", true));
        assertEquals("已关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hourlyChimeSpokenTimeVoicePackAndOff() throws Exception {
        hm clock = HmHarness.startBehindChecks();
        // The chime options report success or failure as a dialog title, not as a toast.
        pick(clock, R.id.cj);
        assertEquals("设置成功！", dialogTitle());
        assertTrue(hm.prefs.getBoolean("zhengdianxiangling", false));
        assertFalse(hm.prefs.getBoolean("zhengdianbaoshi", true));

        pick(clock, R.id.ck);
        // Spoken time needs a1.m4a in the files directory. Without it the chime stays on and
        // zhengdianbaoshi stays false; once the file exists, ck turns spoken time on and the chime
        // off, so the two never run together.
        assertEquals("开启失败！", dialogTitle());
        assertTrue(clock.chimeEnabled);
        assertFalse(hm.prefs.getBoolean("zhengdianbaoshi", true));
        assertTrue(new File(clock.getFilesDir(), "a1.m4a").createNewFile());
        pick(clock, R.id.ck);
        assertEquals("设置成功！", dialogTitle());
        assertTrue(clock.broadcastEnabled);
        assertFalse(clock.chimeEnabled);
        assertTrue(hm.prefs.getBoolean("zhengdianbaoshi", false));
        assertFalse(hm.prefs.getBoolean("zhengdianxiangling", true));

        // cl opens VoiceSettingsActivity.
        pick(clock, R.id.cl);
        assertEquals(VoiceSettingsActivity.class.getName(),
                shadowOf(clock).getNextStartedActivity().getComponent().getClassName());

        // The spoken time: the intro clip, then (on completion) the clip of the hour's first digit.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Shadows are collected in creation order, so players.get(0) is the intro clip and get(1)
        // the digit clip.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The expected digit comes from the wall clock: at 09:xx it is '0', so the second clip is
        // a0.m4a.
        char firstDigit = new SimpleDateFormat("HH").format(new Date()).charAt(0);
        clock.announceTime();
        String files = clock.getFilesDir().toString();
        assertEquals(DataSource.toDataSource(files + "/a现在时间是.m4a"), players.get(0).getDataSource());
        // 1500 ms of looper time lets the first player's completion fire, which creates the player
        // for the digit clip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(DataSource.toDataSource(files + "/a" + firstDigit + ".m4a"), players.get(1).getDataSource());

        // Night mode mutes the spoken time (raw b at :59:56) and the chime (raw e at :59:50), as both dialogs say.
        players.clear();
        clock.dayNightMode = "ye";
        // At :59:56, night mode "ye" creates no player, while day mode "ri" creates exactly one.
        tickAt(clock, 56);
        assertTrue(players.isEmpty());
        clock.dayNightMode = "ri";
        tickAt(clock, 56);
        assertEquals(1, players.size());
        // The listener is removed so that later players are no longer collected.
        ShadowMediaPlayer.setCreateListener(null);
        // cj switches back to the chime. The static chimePlayer plays at :59:50 in day mode only.
        pick(clock, R.id.cj);
        clock.dayNightMode = "ye";
        tickAt(clock, 50);
        assertFalse(hm.chimePlayer.isPlaying());
        clock.dayNightMode = "ri";
        tickAt(clock, 50);
        assertTrue(hm.chimePlayer.isPlaying());

        // cm turns both off and reports by toast, unlike cj and ck.
        pick(clock, R.id.cm);
        assertFalse(clock.chimeEnabled || clock.broadcastEnabled);
        assertFalse(hm.prefs.getBoolean("zhengdianbaoshi", true) || hm.prefs.getBoolean("zhengdianxiangling", true));
        assertEquals("关闭成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timersOpenAndMoveToFirstMenuPage() {
        hm clock = HmHarness.startBehindChecks();
        // Parallel arrays: aq and co open ClockDisplayActivity, while ar and cp open
        // CountdownActivity.
        int[] items = {R.id.aq, R.id.co, R.id.ar, R.id.cp};
        Class<?>[] screens = {ClockDisplayActivity.class, ClockDisplayActivity.class,
                CountdownActivity.class, CountdownActivity.class};
        for (int i = 0; i < items.length; i++) {
            pick(clock, items[i]);
            assertEquals(screens[i].getName(), shadowOf(clock).getNextStartedActivity().getComponent().getClassName());
        }
        // A positive answer stores zhebgjishiqianzhi. A freshly shown menu then has aq and ar
        // visible.
        pick(clock, R.id.cq);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(hm.prefs.getBoolean("zhebgjishiqianzhi", false));
        clock.showOptionsMenu(clock.ampmText);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(R.id.aq).isVisible());
        assertTrue(menu.getMenu().findItem(R.id.ar).isVisible());
        pick(clock, R.id.cq);
        // A negative answer clears both hasExtraOptions and the preference.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(clock.hasExtraOptions);
        assertFalse(hm.prefs.getBoolean("zhebgjishiqianzhi", true));
    }

    @Test
    public void colonBlinkAndTickSound() throws Exception {
        hm clock = HmHarness.startBehindChecks();
        // The current clockTimer is kept so that awaitNewTimer can tell when the blink option has
        // replaced it.
        Timer before = hm.clockTimer;
        HmHarness.awaitSafeSecond();
        // A first tick gives the seconds text a value that a later tick can change.
        clock.backgroundTask.run();
        pick(clock, R.id.cr);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(hm.prefs.getBoolean("maohaoshanshuo", false));
        awaitNewTimer(clock, before);
        // Turned on again while on: the new timer replaces the running one, which stops.
        Timer first = hm.clockTimer;
        pick(clock, R.id.cr);
        press(DialogInterface.BUTTON_POSITIVE);
        awaitNewTimer(clock, first);
        // Timer.schedule throws IllegalStateException on a cancelled Timer, which is how the stop
        // is observed.
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
            @Override public void run() {}
        }, 1)); // cancelled
        // After 700 ms and an idle, the blink has greyed the colon: exactly one
        // ForegroundColorSpan of 0xFF888888 covering ":".
        Thread.sleep(700);
        idle();
        Spanned hour = (Spanned) clock.hourText.getText();
        ForegroundColorSpan[] greyed = hour.getSpans(0, hour.length(), ForegroundColorSpan.class);
        assertEquals(1, greyed.length);
        assertEquals(":", hour.subSequence(hour.getSpanStart(greyed[0]), hour.getSpanEnd(greyed[0])).toString());
        assertEquals(0xFF888888, greyed[0].getForegroundColor());
        pick(clock, R.id.cr);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(hm.prefs.getBoolean("maohaoshanshuo", true));
        // Turning the blink off cancels the timer that is current at that point.
        assertThrows(IllegalStateException.class, () -> hm.clockTimer.schedule(new TimerTask() {
            @Override public void run() {}
        }, 1)); // cancelled

        // cs turns on the tick sound, and the next tick plays R.raw.c through soundPool.
        pick(clock, R.id.cs);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(hm.prefs.getBoolean("didasheng", false));
        HmHarness.awaitSafeSecond();
        clock.backgroundTask.run();
        assertTrue(shadowOf(clock.soundPool).wasResourcePlayed(R.raw.c));
        pick(clock, R.id.cs);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(hm.prefs.getBoolean("didasheng", true));
        // clearPlayed empties the record, so the last check sees only the tick run after the sound
        // was turned off.
        shadowOf(clock.soundPool).clearPlayed();
        HmHarness.awaitSafeSecond();
        clock.backgroundTask.run();
        assertFalse(shadowOf(clock.soundPool).wasResourcePlayed(R.raw.c));
    }

    @Test
    public void languagesAndRestoreDefaults() {
        hm clock = HmHarness.startBehindChecks();
        // Parallel arrays: each item must set the matching configuration locale. d4 is last, so
        // the latest toast is the French one.
        int[] items = {R.id.cw, R.id.cx, R.id.cy, R.id.cz, R.id.d0, R.id.d1, R.id.d2, R.id.d3, R.id.d4};
        Locale[] locales = {Locale.CHINA, Locale.TAIWAN, Locale.ENGLISH, Locale.JAPAN, Locale.KOREA,
                new Locale("es", "ES"), new Locale("ru", "RU"), new Locale("ar", "AR"), Locale.FRANCE};
        for (int i = 0; i < items.length; i++) {
            pick(clock, items[i]);
            assertEquals(locales[i], clock.getResources().getConfiguration().locale);
        }
        assertEquals("Commutation réussie!", ShadowToast.getTextOfLatestToast());
        // The popup menu, inflated anew on each tap, shows its titles in the chosen language.
        pick(clock, R.id.cy);
        clock.showOptionsMenu(clock.ampmText);
        assertEquals("Font size", ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.ad).getTitle().toString());
        pick(clock, R.id.cw);
        clock.showOptionsMenu(clock.ampmText);
        assertEquals("字体大小", ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.ad).getTitle().toString());

        // bv is picked so that timeformat is stored and d5's reset can be seen removing it. d5's
        // positive button recreates hm.
        pick(clock, R.id.bv);
        assertTrue(hm.prefs.contains("timeformat"));
        pick(clock, R.id.d5);
        pressThroughRecreate(clock, DialogInterface.BUTTON_POSITIVE);
        assertFalse(hm.prefs.contains("timeformat"));
    }

    // ---- helpers ----

    /** The blink timer starts once the seconds text changes. */
    private static void awaitNewTimer(hm clock, Timer before) throws InterruptedException {
        // Polls for up to 10 s. Each round waits for a safe second, ticks, drains the looper and
        // sleeps 100 ms. At the deadline it returns without failing, and the caller's next
        // assertions catch it.
        long deadline = System.currentTimeMillis() + 10000;
        while (hm.clockTimer == before && System.currentTimeMillis() < deadline) {
            HmHarness.awaitSafeSecond();
            clock.backgroundTask.run();
            idle();
            Thread.sleep(100);
        }
    }

    /** One tick with the default time zone moved so that the clock reads minute 59 at the given second. */
    private static void tickAt(hm clock, int second) {
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // The offset puts local time at 59 minutes, the given second and 300 ms into the hour. For
        // second 56 the target is 3596300 ms; if now mod 3600000 is 1000000, the offset is
        // 2596300. floorMod keeps the offset within [0, 3600000).
        int offset = (int) Math.floorMod((59 * 60 + second) * 1000L + 300 - now, 3600000L);
        TimeZone.setDefault(new SimpleTimeZone(offset, "minute59"));
        // The default zone is changed only for this one tick. It is restored in finally so that a
        // failing tick does not leave it changed.
        try {
            clock.backgroundTask.run();
        } finally {
            TimeZone.setDefault(zone);
        }
        assertTrue(clock.clockTime.endsWith("59:" + second));
    }

    /**
     * Inflates R.menu.a into a new, unshown PopupMenu anchored at ampmText, giving
     * handleOptionsItem a real MenuItem.
     */
    static MenuItem item(hm clock, int id) {
        PopupMenu popup = new PopupMenu(clock, clock.ampmText);
        popup.getMenuInflater().inflate(R.menu.a, popup.getMenu());
        return popup.getMenu().findItem(id);
    }

    static void pick(hm clock, int id) {
        clock.handleOptionsItem(item(clock, id));
        // Idling runs the posted UI work, so dialogs and toasts exist before the next step reads
        // them.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    private static void type(String text) {
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(text);
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** The button's listener recreates hm; the rebuilt screen stops at its signature check again. */
    private static void pressThroughRecreate(hm clock, int button) {
        // There is no idle here, because idleThroughRecreate does it and expects the recreation to
        // throw.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idleThroughRecreate(clock);
    }

    private static void idleThroughRecreate(hm clock) {
        // The harness's create() threw, so Robolectric's controller still counts hm as not created
        // and its recreate() would call onCreate again on the same window; it is created.
        Object controller = ReflectionHelpers.getField(shadowOf(clock), "controller");
        // The enum constants are read from the field value's runtime class, without naming its
        // type.
        Object[] states = ((Object) ReflectionHelpers.getField(controller, "currentState")).getClass().getEnumConstants();
        ReflectionHelpers.setField(controller, "currentState", states[1]); // CREATED
        try {
            idle();
            fail("hm was not recreated");
        } catch (RuntimeException e) {
            // The rebuilt hm's onCreate throws from the signature check, and the exception can
            // arrive wrapped or not.
            if (!(e instanceof NumberFormatException || e.getCause() instanceof NumberFormatException)) throw e;
        } finally {
            // The rebuilt instance starts clockTimer2 again, so it is cancelled whether or not the
            // recreation happened.
            hm.clockTimer2.cancel();
        }
    }

    private static int background(hm clock) {
        // Valid only while the background is a plain colour.
        return ((ColorDrawable) clock.rootLayout.getBackground()).getColor();
    }

    private static void clickFile(String name) {
        AlertDialog browser = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < browser.getListView().getAdapter().getCount(); i++) {
            // The browser's adapter items are maps whose "name" entry is the listed file name.
            if (name.equals(((Map<?, ?>) browser.getListView().getAdapter().getItem(i)).get("name"))) {
                shadowOf(browser).clickOnItem(i);
                idle();
                return;
            }
        }
        fail(name + " not listed");
    }

    /** The media store's answer for the picked picture: its DATA column. */
    private static final class PathCursor extends BaseCursor {
        private final String path;

        PathCursor(String path) {
            this.path = path;
        }

        /**
         * Reports a row for any query, gives DATA column index 0 and returns the path for every
         * column.
         */
        @Override public boolean moveToFirst() { return true; }

        @Override public int getColumnIndex(String column) {
            return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
        }

        @Override public String getString(int column) { return path; }

        @Override public void close() {}
    }
}
