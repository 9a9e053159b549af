/*
 * Screen for a daily night-mode start time and day-mode time, each either HH:mm or "0" for none.
 * kai checks both inputs, then writes them and a status string to the "test" preferences and to
 * hm.nightTime and hm.dayTime. guan stores "0" for both. onCreate reads the stored pair back and
 * shows the matching status text. The preference keys yetime, ritime and zt tie the three methods
 * together.
 */
package com.nordelin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class NightModeTimerActivity extends Activity {
	TextView statusView;
	EditText startInput, endInput;
	/**
	 * Both are overwritten by onCreate from the preferences and by kai from the inputs.
	 */
	String startTime, endTime;
	
	private void bindViews() {
		// Must run after setContentView; before it, findViewById returns null and the later
		// setText calls would fail.
		statusView = (TextView) findViewById(R.id.ad);
		startInput = (EditText) findViewById(R.id.ae);
		endInput = (EditText) findViewById(R.id.af);
	}
	
	/**
	 * Only closes the screen; nothing is saved here.
	 */
	public void fanhui(View view) {
		finish();
	}
	
	/**
	 * Writes "0" for both times, the same values kai stores when both inputs are "0", in the
	 * prefs and in the statics that the running clock reads.
	 */
	public void guan(View view) {
		// Mode 0 is MODE_PRIVATE; commit writes synchronously before the hm fields change.
		SharedPreferences.Editor editor = getSharedPreferences("test", 0).edit();
		editor.putString("yetime", "0");
		editor.putString("ritime", "0");
		editor.putString("zt", "已关闭");
		editor.commit();
		hm.nightTime = "0";
		hm.dayTime = "0";
		
		statusView.setText("定时已关闭");
		statusView.setTextColor(0xFFFF5072);
		Toast.makeText(this, "定时已关闭!", Toast.LENGTH_SHORT).show();
	}
	
	public void kai(View view) {
		startTime = startInput.getText().toString();
		endTime = endInput.getText().toString();
		
		// Validate input using regex pattern
		String timeRegex = "([0-1][0-9]|[2][0-3]):([0-5][0-9])";
		// The pattern accepts two-digit hours 00 to 23 and minutes 00 to 59, so 09:30 and 23:59
		// pass while 9:30 and 24:00 fail; "0" is the only other accepted value.
		boolean isValidInput = (startTime.matches(timeRegex) | startTime.equals("0"))
			& (endTime.matches(timeRegex) | endTime.equals("0"));
			
		// On rejected input nothing is stored and the hm fields keep their values.
		if (!isValidInput) {
			Toast.makeText(this, "输入错误!", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Both start and end times are set
		if (!startTime.equals("0") & !endTime.equals("0")) {
			statusView.setText("每天" + startTime + "点进入夜间模式," + endTime + "点进入日间模式");
			statusView.setTextColor(0xFF50AFFF);
			
			SharedPreferences.Editor editor = getSharedPreferences("test", 0).edit();
			editor.putString("yetime", startTime);
			editor.putString("ritime", endTime);
			editor.putString("zt", "已开启");
			editor.commit();
			
			Toast.makeText(this, "定时已开启", Toast.LENGTH_SHORT).show();
		}
		
		// Only start time is set
		if (!startTime.equals("0") & endTime.equals("0")) {
			statusView.setText("每天" + startTime + "点进入夜间模式," + "不自动进入日间模式");
			statusView.setTextColor(0xFF50AFFF);
			
			SharedPreferences.Editor editor = getSharedPreferences("test", 0).edit();
			editor.putString("yetime", startTime);
			// The end time stored here is the literal "0", which onCreate reads back as no
			// day-mode time.
			editor.putString("ritime", endTime);
			editor.putString("zt", "已开启");
			editor.commit();
			
			Toast.makeText(this, "定时已开启", Toast.LENGTH_SHORT).show();
		}
		
		// Only end time is set
		if (startTime.equals("0") & !endTime.equals("0")) {
			statusView.setText("不自动进入夜间模式," + "每天" + endTime + "点进入日间模式");
			statusView.setTextColor(0xFF00FF00);
			
			SharedPreferences.Editor editor = getSharedPreferences("test", 0).edit();
			editor.putString("yetime", startTime);
			editor.putString("ritime", endTime);
			editor.putString("zt", "已开启");
			editor.commit();
			
			Toast.makeText(this, "定时已开启", Toast.LENGTH_SHORT).show();
		}
		
		// Neither start nor end time is set (disable timer)
		if (startTime.equals("0") & endTime.equals("0")) {
			statusView.setText("定时已关闭");
			statusView.setTextColor(0xFFFF5072);
			
			SharedPreferences.Editor editor = getSharedPreferences("test", 0).edit();
			// Both values are "0" here, the same pair guan writes.
			editor.putString("yetime", startTime);
			editor.putString("ritime", endTime);
			editor.putString("zt", "已关闭");
			editor.commit();
			
			Toast.makeText(this, "定时已关闭", Toast.LENGTH_SHORT).show();
		}
		
		// Update hm with new time values
		hm.nightTime = startTime;
		hm.dayTime = endTime;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ay);
		bindViews();
		
		// Load saved preferences
		SharedPreferences prefs = getSharedPreferences("test", 0);
		// A missing key yields "", which is turned into "0" below so that a never-set time takes
		// the "none" branches.
		startTime = prefs.getString("yetime", "");
		endTime = prefs.getString("ritime", "");
		
		if (startTime.equals("")) {
			startTime = "0";
		}
		
		if (endTime.equals("")) {
			endTime = "0";
		}
		
		// Update status display based on current settings
		
		// Both times set
		if (!startTime.equals("0") & !endTime.equals("0")) {
			statusView.setText("每天" + startTime + "点进入夜间模式," + endTime + "点进入日间模式");
			statusView.setTextColor(0xFF50AFFF);
		}
		
		// Only start time set
		if (!startTime.equals("0") & endTime.equals("0")) {
			statusView.setText("每天" + startTime + "点进入夜间模式," + "不自动进入日间模式");
			statusView.setTextColor(0xFF50AFFF);
		}
		
		// Only end time set
		if (startTime.equals("0") & !endTime.equals("0")) {
			statusView.setText("不自动进入夜间模式," + "每天" + endTime + "点进入日间模式");
			statusView.setTextColor(0xFF50AFFF);
		}
		
		// Neither time set (timer disabled)
		if (startTime.equals("0") & endTime.equals("0")) {
			statusView.setText("定时已关闭");
			statusView.setTextColor(0xFFFF5072);
		}
	}
}
