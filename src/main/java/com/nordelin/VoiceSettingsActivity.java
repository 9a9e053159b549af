/*
 * Screen for recording a voice pack in which a button's text names the clip file "a" + text +
 * ".m4a" in the app's files directory. On every onResume, refreshButtonColors walks the
 * container's view tree and colours each button by whether its file exists. luzhiyuyin opens a
 * dialog whose button is wired to RecordButtonClickListener, together with the clicked button, a
 * timer label and the dialog. shiting plays a fixed first clip and passes the current time's
 * characters to FirstClipListener.
 */
package com.nordelin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VoiceSettingsActivity extends Activity {
	LinearLayout container;
	MediaRecorder recorder;
	
	/**
	 * Depth-first walk: buttons are coloured, nested ViewGroups are walked in turn, other views
	 * are skipped, and a null parent does nothing.
	 */
	private void refreshButtonColors(ViewGroup parent) {
		if (parent != null) {
			// Recursively iterate through all child views
			int childCount = parent.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View child = parent.getChildAt(i);
				
				if (child instanceof Button) {
					Button button = (Button) child;
					
					// Build the file path for the audio recording
					StringBuffer pathBuilder = new StringBuffer();
					pathBuilder.append(getFilesDir());
					pathBuilder.append("/a");
					// For a button with text X the path is <filesDir>/aX.m4a, the same naming
					// shiting uses for its first clip.
					pathBuilder.append(button.getText().toString());
					pathBuilder.append(".m4a");
					String audioPath = pathBuilder.toString();
					
					// Set button color based on file existence
					File audioFile = new File(audioPath);
					if (audioFile.exists()) {
						button.setTextColor(-11435777);
					} else {
						button.setTextColor(-40350);
					}
					
					// Special styling for the "try listen" button
					if (button.getText().toString().equals("试听")) {
						button.setTextColor(-16777216);
					}
				} else if (child instanceof ViewGroup) {
					refreshButtonColors((ViewGroup) child);
				}
			}
		}
	}
	
	private void bindViews() {
		container = (LinearLayout) findViewById(R.id.al);
	}
	
	public void refreshButtons() {
		refreshButtonColors(container);
	}
	
	/**
	 * Returns false, with the recorder released and the user told, when recording cannot start.
	 */
	public boolean startRecording(String path) {
		// A new recorder replaces the field on every call.
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(1);  // MIC
			recorder.setOutputFormat(2); // MPEG_4
			recorder.setAudioEncoder(3); // AAC
			recorder.setAudioEncodingBitRate(96000);
			recorder.setAudioSamplingRate(44100);
			recorder.setOutputFile(path);
			
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			// Runs on a failure in any setup step, prepare or start; the field then still refers
			// to the released recorder.
			recorder.release();
			Toast.makeText(this, "录音失败", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	
	public void luzhiyuyin(View view) {
		Button clickedButton = (Button) view;
		
		// A button with this text opens no dialog.
		if (!clickedButton.getText().toString().equals("NyhGgf")) {
			// Create recording dialog layout
			LinearLayout dialogLayout = new LinearLayout(this);
			TextView timerLabel = new TextView(this);
			Button stopButton = new Button(this);
			
			dialogLayout.setOrientation(LinearLayout.VERTICAL);
			dialogLayout.setGravity(Gravity.CENTER);
			timerLabel.setText("0");
			timerLabel.setTextSize(15.0f);
			stopButton.setText("开始录制");
			
			dialogLayout.addView(timerLabel);
			dialogLayout.addView(stopButton);
			
			// Create recording dialog
			AlertDialog recordingDialog = new AlertDialog.Builder(this)
				.setTitle("点击开始录制")
				.setView(dialogLayout)
				.setCancelable(false)
				.setNegativeButton("取消", null)
				.create();
			
			stopButton.setOnClickListener(new RecordButtonClickListener(
				this, stopButton, clickedButton, timerLabel, recordingDialog
			));
			
			recordingDialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b2);
		setTitle("设置语音(beta)");
		
		bindViews();
		
		// Request permissions on Android 6.0+
		if (Build.VERSION.SDK_INT < 23) return;
		if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) return;
		
		// Show permission explanation dialog
		AlertDialog permissionDialog = new AlertDialog.Builder(this)
			.setTitle("提示")
			.setMessage("录制语音包需要录音权限和读写存储权限，请在稍后弹出的权限请求中点击允许。")
			.setPositiveButton("申请权限", new PermissionDialogClickListener(this))
			.setNegativeButton("取消", null)
			.create();
		
		permissionDialog.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Any exception while recolouring is swallowed, so the screen still resumes.
		try {
			refreshButtons();
		} catch (Exception e) {
			// Errors are ignored
		}
	}
	
	public void shiting(View view) {
		// Format current time
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
		// HH:mm is 24-hour time, so 09:05 becomes 09点05 and the chars '0','9','点','0','5'.
		String currentTime = timeFormat.format(new Date()).replace(":", "点");
		char[] timeChars = currentTime.toCharArray();
		
		// Prepare and play first audio clip
		MediaPlayer player = new MediaPlayer();
		
		try {
			StringBuffer pathBuilder = new StringBuffer();
			pathBuilder.append(getFilesDir());
			pathBuilder.append("/a现在时间是");
			pathBuilder.append(".m4a");
			String firstClipPath = pathBuilder.toString();
			
			player.setDataSource(firstClipPath);
			// A missing clip file makes setDataSource or prepare throw, so the player is released
			// and nothing plays.
			player.prepare();
		} catch (Exception e) {
			// No clip to play: nothing is started
			player.release();
			return;
		}
		
		player.start();
		// Set after start(); MediaPlayer posts completion to a looper, so the callback comes later
		// and is not missed.
		player.setOnCompletionListener(new FirstClipListener(this, timeChars));
	}
}
