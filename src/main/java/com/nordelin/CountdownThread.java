package com.nordelin;

import android.app.AlertDialog;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Counts down host.counter minutes on its own thread, handing each tick and the final alert to the
 * UI thread.
 */
class CountdownThread extends Thread
{
  Date currentTime;
  private final CountdownActivity host;
  SimpleDateFormat hourMinuteSecondFormat;
  SimpleDateFormat minuteSecondFormat;
  long elapsedMillis;
  int remainingSeconds;
  Date startTime;

  public CountdownThread(CountdownActivity paramClockActivity)
  {
    this.host = paramClockActivity;
    this.hourMinuteSecondFormat = new SimpleDateFormat("HH:mm:ss");
    this.minuteSecondFormat = new SimpleDateFormat("mm:ss");
    this.elapsedMillis = -1L;
    this.remainingSeconds = 0;
  }

  static CountdownActivity getHost(CountdownThread paramCountdownThread)
  {
    return paramCountdownThread.host;
  }

  /**
   * Under an hour gives mm:ss, otherwise HH:mm:ss, each field at least two digits; 125 gives 02:05
   * and 3725 gives 01:02:05.
   */
  public String formatTime(int paramInt)
  {
    DecimalFormat localDecimalFormat = new DecimalFormat("00");
    String str;
    if (paramInt < 3600)
    {
      int i = paramInt / 60;
      int j = paramInt % 60;
      Format localFormat = localDecimalFormat;
      int k = i;
      str = localFormat.format(k) + ":";
      String str2 = str + localDecimalFormat.format(j);
      str = str2;
      return str;
    }
    int m = paramInt / 3600;
    int n = paramInt % 3600 / 60;
    int i1 = paramInt % 3600 % 60;
    String str1 = localDecimalFormat.format(m) + ":";
    Format localFormat1 = localDecimalFormat;
    int i2 = n;
    String str3 = str1 + localFormat1.format(i2) + ":";
    Format localFormat2 = localDecimalFormat;
    int i3 = i1;
    str = str3 + localFormat2.format(i3);
    return str;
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
      // Derived from startTime, not decremented, so late wake-ups cannot drift; counter 5 with
      // 61500 ms elapsed leaves 300 - 61 = 239.
      this.remainingSeconds = (this.host.counter * 60 - (int)(this.elapsedMillis / 1000L));
      this.host.runOnUiThread(new CountdownTicker(this));
      // The loop is not left here; clearing running makes the check at the top of the next pass
      // return.
      if (this.remainingSeconds <= 0)
      {
        this.host.running = false;
        if (this.host.ready)
        {
          // Sound starts only when the host reports ready.
          this.host.player.start();
          this.host.player.setLooping(true);
        }
        this.host.runOnUiThread(new RetryRunnable(this));
      }
      // An interrupt only cuts this wait short; the loop runs on until running is false.
      try
      {
        sleep(1000L);
      }
      catch (InterruptedException localInterruptedException)
      {
      }
    }
  }

  public void showTimeUpDialog()
  {
    String str1 = "计时完成！";
    new AlertDialog.Builder(this.host).setTitle(".时间到").setMessage(str1).setCancelable(false).setPositiveButton("确定", new PauseOnClickListener(this)).setNegativeButton("再次计时", new RecreateOnClickListener(this)).create().show();
  }
}
