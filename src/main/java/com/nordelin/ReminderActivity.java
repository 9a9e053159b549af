/*
 * Screen for one daily reminder time, kept under txshuru in the "test" preferences. onCreate shows
 * the stored value. txkai checks and saves a new HH:mm value to the preferences and to
 * hm.reminderTime. txguan clears both to an empty string, which means off.
 */
package com.nordelin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ReminderActivity extends Activity {
	TextView statusView;
	
	/**
	 * Closes the screen without saving.
	 */
	public void cao(View view) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.az);
		
		statusView = (TextView) findViewById(R.id.ag);
		SharedPreferences prefs = getSharedPreferences("test", 0);
		// An empty string means off, both when the key was never written and after txguan.
		String storedValue = prefs.getString("txshuru", "");
		
		if (storedValue.equals("")) {
			statusView.setText("当前状态:已关闭\n");
		} else {
			statusView.setText("当前状态:" + storedValue + "提醒\n");
		}
	}

	/**
	 * Clears both the stored value and hm.reminderTime, so the two always agree.
	 */
	public void txguan(View view) {
		SharedPreferences.Editor editor = getSharedPreferences("test", 0).edit();
		editor.putString("txshuru", "");
		editor.commit();
		
		hm.reminderTime = "";
		statusView.setText("当前状态:已关闭\n");
		Toast.makeText(this, "提醒已关闭!", Toast.LENGTH_SHORT).show();
	}
	
	public void txkai(View view) {
		TextView inputView = (TextView) findViewById(R.id.ah);
		String inputValue = inputView.getText().toString();
		
		// Validate time format using regex
		String timeRegex = "([0-1][0-9]|[2][0-3]):([0-5][0-9])";
		
		// Same 00:00 to 23:59 pattern as the night-mode screen, but "0" is not accepted here; on a
		// mismatch nothing is saved.
		if (inputValue.matches(timeRegex)) {
			SharedPreferences.Editor editor = getSharedPreferences("test", 0).edit();
			editor.putString("txshuru", inputValue);
			editor.commit();
			
			hm.reminderTime = inputValue;
			statusView.setText("当前状态:" + inputValue + "提醒\n");
			Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "输入错误!", Toast.LENGTH_SHORT).show();
		}
	}
}
