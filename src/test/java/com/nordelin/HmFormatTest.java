/*
 * Tests hm's time, date and lunar menu choices, picked through HmMenuTest.pick. Each choice is
 * written to the static hm.prefs under timeformat, nianyuerigeshi, xswshenme or
 * lynonglilingqiyihang. dateTimeFormat is the date pattern, a space, then the time pattern. A
 * second instance from HmHarness.startBehindChecks reads the same preferences back, which shows
 * that the choices outlive the screen. The tick tests pick a format, run backgroundTask directly
 * and compare each text with SimpleDateFormat output for the same pattern.
 */
package com.nordelin;

import static com.nordelin.HmMenuTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** hm's time, date and lunar format choices, and the tick's formats they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HmFormatTest {

    @Test
    public void timeAndDateFormatChoicesAreKeptForTheNextStart() {
        hm clock = HmHarness.startBehindChecks();
        pick(clock, R.id.bv);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        pick(clock, R.id.c0);
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("hh:mm:ss EEEE", hm.prefs.getString("timeformat", ""));
        assertEquals("yyyy年MM月dd日", hm.prefs.getString("nianyuerigeshi", ""));
        // "yyyy年MM月dd日" from c0, a space, then "hh:mm:ss EEEE" from bv.
        assertEquals("yyyy年MM月dd日 hh:mm:ss EEEE", clock.dateTimeFormat);

        // A fresh start must rebuild dateTimeFormat from the saved preferences alone.
        hm next = HmHarness.startBehindChecks();
        assertEquals("yyyy年MM月dd日 hh:mm:ss EEEE", next.dateTimeFormat);
        // bw switches to the 24-hour HH and bz to the slash date, giving yyyy/MM/dd HH:mm:ss EEEE.
        pick(next, R.id.bw);
        pick(next, R.id.bz);
        assertEquals("yyyy/MM/dd HH:mm:ss EEEE", next.dateTimeFormat);
        // by keeps the time and puts back the dash date.
        pick(next, R.id.by);
        assertEquals("yyyy-MM-dd HH:mm:ss EEEE", next.dateTimeFormat);
        assertEquals("HH:mm:ss EEEE", hm.prefs.getString("timeformat", ""));
        assertEquals("yyyy-MM-dd", hm.prefs.getString("nianyuerigeshi", ""));
    }

    @Test
    public void lunarYearModeLineAndHidingHint() {
        hm clock = HmHarness.startBehindChecks();
        pick(clock, R.id.c3);
        assertEquals("tiangan", hm.prefs.getString("xswshenme", ""));
        // c5 moves the lunar date onto its own line, so the layout turns vertical.
        pick(clock, R.id.c5);
        assertEquals(LinearLayout.VERTICAL, clock.orientationLayout.getOrientation());
        assertEquals("设置成功，请转到横屏查看！", ShadowToast.getTextOfLatestToast());

        hm next = HmHarness.startBehindChecks();
        assertEquals("tiangan", next.lunarYearStyle);
        assertEquals(LinearLayout.VERTICAL, next.orientationLayout.getOrientation());
        // On its own line the lunar text gets no separator.
        assertEquals("", next.separator);
        pick(next, R.id.c2);
        assertEquals("shengxiao", hm.prefs.getString("xswshenme", ""));
        // c4 turns the layout back to horizontal, with the two-space separator, and saves false.
        pick(next, R.id.c4);
        assertEquals(LinearLayout.HORIZONTAL, next.orientationLayout.getOrientation());
        assertEquals("  ", next.separator);
        assertFalse(hm.prefs.getBoolean("lynonglilingqiyihang", true));

        // c6 only explains the hiding (set the lunar font size to 0), and OK just closes the
        // dialog.
        pick(next, R.id.c6);
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("隐藏农历", shadowOf(hint).getTitle().toString());
        assertTrue(shadowOf(hint).getMessage().toString().contains("农历的字体大小改为0"));
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HmMenuTest.idle();
        assertFalse(hint.isShowing());
    }

    /** TimeTickTask cuts the formatted text at fixed offsets; yyyy年MM月dd日 moves them by one. */
    @Test
    public void tickCutsTimeDateAndSecondsInEachFormat() throws Exception {
        hm clock = HmHarness.startBehindChecks();
        // The picks add up on one activity. Row two changes only the date separator, so it keeps
        // the 12-hour hh from row one until bw in row three sets HH.
        int[][] picks = {{R.id.bv, R.id.c0}, {R.id.bz}, {R.id.bw, R.id.by}};
        String[][] shown = {{"hh:mm", "yyyy年MM月dd日 EEEE"}, {"hh:mm", "yyyy/MM/dd EEEE"}, {"HH:mm", "yyyy-MM-dd EEEE"}};
        for (int i = 0; i < picks.length; i++) {
            for (int id : picks[i]) pick(clock, id);
            HmHarness.awaitSafeSecond();
            Date before = new Date();
            clock.backgroundTask.run();
            Date after = new Date();
            // Time and date are compared with the moment before the tick; the seconds below also
            // accept the moment after it.
            assertEquals(format(shown[i][0], before), clock.hourText.getText().toString());
            assertEquals(format(shown[i][1], before), clock.dateLabel.getText().toString());
            String seconds = clock.secondsText.getText().toString();
            assertTrue(seconds, seconds.equals(format("ss", before)) || seconds.equals(format("ss", after)));
        }
    }

    /** xswshenme: c2 shows the zodiac year (LunarDate.toString), c3 the gan-zhi year (formatDate). */
    @Test
    public void tickShowsZodiacOrGanZhiLunarYear() throws Exception {
        hm clock = HmHarness.startBehindChecks();
        LunarDate today = new LunarDate();
        today.setSolarDate(Calendar.getInstance());
        // formatDate gives the gan-zhi year (stem plus branch), and toString gives the zodiac
        // animal year.
        assertTrue(today.formatDate(), today.formatDate().matches("[甲乙丙丁戊己庚辛壬癸][子丑寅卯辰巳午未申酉戌亥]年.+"));
        assertTrue(today.toString(), today.toString().matches("[鼠牛虎兔龙蛇马羊猴鸡狗猪]年.+"));

        pick(clock, R.id.c3);
        HmHarness.awaitSafeSecond();
        clock.backgroundTask.run();
        // In the default horizontal layout the lunar text starts with two spaces.
        assertEquals("  " + today.formatDate(), clock.lunarText.getText().toString());
        pick(clock, R.id.c2);
        pick(clock, R.id.c5); // own line: no separator
        HmHarness.awaitSafeSecond();
        clock.backgroundTask.run();
        // After c5 the zodiac year is shown bare, with no leading spaces.
        assertEquals(today.toString(), clock.lunarText.getText().toString());
    }

    private static String format(String pattern, Date when) {
        // Uses the default locale, the same one the tick formats with.
        return new SimpleDateFormat(pattern).format(when);
    }
}
