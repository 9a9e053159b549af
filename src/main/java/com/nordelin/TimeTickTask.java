/*
 * Runs one clock tick. When showFrame is set, it formats the current time, fills the date, hour,
 * seconds and lunar labels, and then fires scheduled actions based on clockTime and the seconds
 * text. Those actions are the tick sound, the alarm countdown, the day and night switches, the
 * reminder bell, the hourly chime or spoken broadcast, and the minute-start exit check. All state
 * lives in fields of the hm instance and in static hm fields, so each tick reads whatever earlier
 * ticks and listeners left there. Nothing in run schedules the next tick.
 */
package com.nordelin;

import android.media.MediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

class TimeTickTask implements Runnable {
    private final hm activity;

    TimeTickTask(hm activity) {
        this.activity = activity;
    }

    /**
     * Static accessor that lets AlarmEndListener reach the hm instance behind a task.
     */
    static hm getActivity(TimeTickTask task) {
        return task.activity;
    }

    @Override
    public void run() {
        // When showFrame is false the tick does nothing at all, including the alarms, chimes and
        // exit check.
        if (this.activity.showFrame) {
            // dateTimeText holds the full formatted text. clockTime holds HH:mm:ss, which the
            // schedule comparisons below use.
            SimpleDateFormat formatter = new SimpleDateFormat(this.activity.dateTimeFormat);
            this.activity.dateTimeText = formatter.format(Calendar.getInstance().getTime());
            formatter = new SimpleDateFormat("HH:mm:ss");
            this.activity.clockTime = formatter.format(Calendar.getInstance().getTime());
            // The slices assume the formatted text has the date in characters 0 to 9, hours and
            // minutes in 11 to 15, seconds in 17 and 18, and a trailing part in 19 to 22; dateText
            // joins the date and that trailing part.
            String dateText = new StringBuffer()
                    .append(this.activity.dateTimeText.substring(0, 10)).append(this.activity.dateTimeText.substring(19, 23))
                    .toString();
            String timeText = this.activity.dateTimeText.substring(11, 16);
            // previousMinute keeps the previous tick's minute. Layout work runs only when the minute
            // changes, and never on the first tick, because previousMinute starts as "".
            this.activity.previousMinute = this.activity.currentMinute;
            this.activity.currentMinute = timeText;
            if (!this.activity.previousMinute.equals(this.activity.currentMinute) &&
                    !this.activity.previousMinute.equals("")) {
                this.activity.setupLayoutListener();
            }
            String secondText = this.activity.dateTimeText.substring(17, 19);
            // This date format is eleven characters, one more than the ten-character date cut
            // above, so every slice is redone with each index moved up by one.
            if (this.activity.dateFormat.equals("yyyy年MM月dd日")) {
                dateText = new StringBuffer()
                        .append(this.activity.dateTimeText.substring(0, 11)).append(this.activity.dateTimeText.substring(20, 24))
                        .toString();
                timeText = this.activity.dateTimeText.substring(12, 17);
                secondText = this.activity.dateTimeText.substring(18, 20);
            }
            this.activity.dateLabel.setText(dateText);
            this.activity.hourText.setText(timeText);
            // The seconds label is colonSeparator followed by the two seconds digits; for example
            // ':' and seconds 07 give ':07'.
            this.activity.secondsText.setText(new StringBuffer()
                    .append(this.activity.colonSeparator).append(secondText).toString());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getDefault());
            LunarDate lunarDate = new LunarDate();
            lunarDate.setSolarDate(calendar);
            // lunarYearStyle 'tiangan' selects formatDate(), and any other value falls back to
            // toString(); both get separator in front.
            if (this.activity.lunarYearStyle.equals("tiangan")) {
                this.activity.lunarText.setText(new StringBuffer()
                        .append(this.activity.separator).append(lunarDate.formatDate()).toString());
            } else
                this.activity.lunarText.setText(new StringBuffer()
                        .append(this.activity.separator).append(lunarDate.toString()).toString());
            // Plays on every tick while tickSoundEnabled is set, unless flagT suppresses it.
            if (this.activity.tickSoundEnabled && !this.activity.flagT) {
                this.activity.soundPool.play(this.activity.soundId, 1, 1, 1, 0, 1);
            }
            // While the bell is marked playing, each tick adds one to pendingIndex and the date
            // label is replaced by a tap-to-stop prompt.
            if (hm.isPlaying) {
                this.activity.pendingIndex++;
                this.activity.dateLabel.setText("点我关闭闹铃声音");
            }
            // Stop the alarm sound after 118 ticks
            if (this.activity.pendingIndex == 118) {
                // Pausing, clearing isPlaying and zeroing the counter happen together, so the next
                // reminder counts again from zero.
                hm.reminderBellPlayer.pause();
                hm.isPlaying = false;
                this.activity.pendingIndex = 0;
            }
            // While altOptionSelected is set, the colour theme is reapplied with colorStep on
            // every tick.
            if (hm.altOptionSelected) {
                this.activity.setColorTheme(this.activity.colorStep);
            }
            // Day switch: when the hour and minute equal hm.dayTime and the seconds are 00 or 01,
            // the labels go fully opaque, dayNightMode becomes 'ri' and dayBrightness is applied.
            // Accepting either second still triggers the switch if no tick lands on 00, and
            // running it twice only repeats the same settings.
            if (this.activity.clockTime.substring(0, 5).equals(hm.dayTime) && (
                    secondText.substring(secondText.length() - 2, secondText.length()).equals("00") ||
                            secondText.substring(secondText.length() - 2, secondText.length()).equals("01")
            )) {
                this.activity.hourText.setAlpha((float) 1.0);
                this.activity.dateLabel.setAlpha((float) 1.0);
                this.activity.secondsText.setAlpha((float) 1.0);
                this.activity.lunarText.setAlpha((float) 1.0);
                this.activity.dayNightMode = "ri";
                try {
                    // A brightness failure is reported in a dialog; the alpha and mode changes
                    // made above stay in effect.
                    hm.setScreenBrightness(this.activity, this.activity.dayBrightness);
                } catch (Exception e) {
                    this.activity.showMessageDialog("错误提示", new StringBuffer()
                            .append(new StringBuffer()
                                    .append("自动进入日间模式失败，错误代码：")
                                    .append(e.toString())
                                    .toString())
                            .append("\n您可以截屏发给我们，以便尽快解决此问题。")
                            .toString());
                }

            }
            // Night switch mirrors the day switch at hm.nightTime with half opacity, mode 'ye' and
            // nightBrightness. The 'ye' value is what later mutes the chime and the broadcast.
            if (this.activity.clockTime.substring(0, 5).equals(hm.nightTime) && (
                    secondText.substring(secondText.length() - 2, secondText.length()).equals("00") ||
                            secondText.substring(secondText.length() - 2, secondText.length()).equals("01")
            )) {
                this.activity.hourText.setAlpha((float) 0.5);
                this.activity.dateLabel.setAlpha((float) 0.5);
                this.activity.secondsText.setAlpha((float) 0.5);
                this.activity.lunarText.setAlpha((float) 0.5);
                this.activity.dayNightMode = "ye";
                try {
                    hm.setScreenBrightness(this.activity, this.activity.nightBrightness);
                } catch (Exception e) {
                    this.activity.showMessageDialog("错误提示", new StringBuffer()
                            .append(new StringBuffer()
                                    .append("自动进入夜间模式失败，错误代码：")
                                    .append(e.toString())
                                    .toString())
                            .append("\n您可以截屏发给我们，以便尽快解决此问题。")
                            .toString());
                }
            }
            // The bell starts only on second 00 of hm.reminderTime and loops until the 118-tick
            // count pauses it. The single & evaluates both sides but gives the same result as &&.
            if (this.activity.clockTime.substring(0, 5).equals(hm.reminderTime) & secondText
                    .substring(secondText.length() - 2, secondText.length()).equals("00")) {
                hm.reminderBellPlayer.start();
                hm.reminderBellPlayer.setLooping(true);
                hm.isPlaying = true;
            }
            // The chime has priority. The broadcast runs only when the chime is off. Night mode mutes both.
            if (this.activity.dayNightMode.equals("ye")) {
                // Muted, as the chime and spoken-time dialogs promise.
            } else if (this.activity.chimeEnabled) {
                if (this.activity.clockTime.substring(3, 5).equals("59") &
                        secondText.substring(secondText.length() - 2, secondText.length()).equals("50")) {
                    // seekTo(0) rewinds the reused chimePlayer so it plays from the start each
                    // hour, here at minute 59, second 50.
                    hm.chimePlayer.seekTo(0);
                    hm.chimePlayer.start();
                }
            } else if (this.activity.broadcastEnabled && this.activity.clockTime.substring(3, 5).equals("59") &
                    secondText.substring(secondText.length() - 2, secondText.length()).equals("56")) {
                // Precedence makes this condition broadcastEnabled && (minute 59 & second 56).
                // Each broadcast creates a new player, and AlarmEndListener releases it and then
                // calls announceTime.
                final MediaPlayer mPlayer = MediaPlayer.create(this.activity, R.raw.b);
                mPlayer.start();
                mPlayer.setOnCompletionListener(new AlarmEndListener(this));
            }

            // Quit at the start of each minute while the check value does not match
            if (secondText.substring(secondText.length() - 2, secondText.length()).equals("00") && !this.activity.hashPrefix.equals("d85e")) {
                // ExitRunnable calls System.exit(0) on the UI thread, so the process ends right
                // away.
                this.activity.runOnUiThread(new ExitRunnable(this));
            }
        }
    }
}
