/*
 * Background thread that counts down host.counter minutes from its start time and posts a
 * CountdownTicker to the UI thread each second. When the count reaches zero it clears host.running
 * and starts looped playback if host.ready. It then posts a RetryRunnable. showTimeUpDialog shows
 * a non-cancelable dialog whose two button listeners are given this thread.
 */
package com.nordelin;

import android.app.AlertDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class CountdownThread extends Thread
{
  Date currentTime;
  private final CountdownActivity host;
  SimpleDateFormat hourMinuteSecondFormat;
  SimpleDateFormat minuteSecondFormat;
  long elapsedMillis;
  int remainingSeconds;
  Date startTime;

  public CountdownThread(CountdownActivity host)
  {
    this.host = host;
    this.hourMinuteSecondFormat = new SimpleDateFormat("HH:mm:ss");
    this.minuteSecondFormat = new SimpleDateFormat("mm:ss");
    // Holds -1 until run computes the first elapsed time.
    this.elapsedMillis = -1L;
    this.remainingSeconds = 0;
  }

  static CountdownActivity getHost(CountdownThread thread)
  {
    return thread.host;
  }

  public String formatTime(int totalSeconds)
  {
    DecimalFormat twoDigits = new DecimalFormat("00");
    // Under one hour it prints mm:ss, otherwise HH:mm:ss; e.g. 125 gives 02:05 and 3725 gives
    // 01:02:05.
    if (totalSeconds < 3600)
    {
      int minutes = totalSeconds / 60;
      int seconds = totalSeconds % 60;
      return twoDigits.format(minutes) + ":" + twoDigits.format(seconds);
    }
    int hours = totalSeconds / 3600;
    int minutes = totalSeconds % 3600 / 60;
    int seconds = totalSeconds % 3600 % 60;
    return twoDigits.format(hours) + ":" + twoDigits.format(minutes) + ":" + twoDigits.format(seconds);
  }

  // Ticks once a second until the host stops it or the countdown reaches zero.
  public void run()
  {
    this.startTime = new Date();
    while (true)
    {
      if (!this.host.running)
        return;
      this.currentTime = new Date();
      this.elapsedMillis = this.currentTime.getTime() - this.startTime.getTime();
      // host.counter is in minutes; e.g. counter 5 with 61500 ms elapsed gives 300 - 61 = 239
      // seconds left.
      this.remainingSeconds = (this.host.counter * 60 - (int)(this.elapsedMillis / 1000L));
      this.host.runOnUiThread(new CountdownTicker(this));
      if (this.remainingSeconds <= 0)
      {
        // Clearing running makes the next loop pass return, after this pass's sleep.
        this.host.running = false;
        if (this.host.ready)
        {
          this.host.player.start();
          this.host.player.setLooping(true);
        }
        this.host.runOnUiThread(new RetryRunnable(this));
      }
      try
      {
        sleep(1000L);
      }
      catch (InterruptedException e)
      {
      }
    }
  }

  public void showTimeUpDialog()
  {
    new AlertDialog.Builder(this.host).setTitle(".时间到").setMessage("计时完成！").setCancelable(false).setPositiveButton("确定", new PauseOnClickListener(this)).setNegativeButton("再次计时", new RecreateOnClickListener(this)).create().show();
  }
}
