/*
 * Builds a full-screen countdown screen that keeps the display on. onCreate loads the two texts,
 * attaches the pinch listener, creates the ring player and sets running. It then shows a dialog
 * holding a number field and a checkbox, and hands both views to ScaleConfirmListener when OK is
 * pressed. running stays true until onDestroy. attachLayoutListener is separate from onCreate and
 * adds a shrink-to-fit pass for the remaining time.
 */
package com.nordelin;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.InputType;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 倒计时界面: asks for the minutes and whether to ring, then CountdownThread counts them down.
 */
public class CountdownActivity extends Activity {
	int counter;
	/**
	 * Set true in onCreate and false in onDestroy; nothing else in the shown code changes it.
	 */
	boolean running;
	boolean ready;
	MediaPlayer player;
	TextView clockText;
	TextView remainingText;

	/**
	 * Shrinks the remaining time by 10 px on each layout pass until it is no longer ellipsized, as
	 * EllipsisShrinkListener does for the count-up timer.
	 */
	public void attachLayoutListener() {
		remainingText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Layout layout = remainingText.getLayout();
				// Before the first measure there is no layout; returning keeps the listener
				// attached for the next pass.
				if (layout == null) {
					return;
				}
				// Only the last line's ellipsis count is read. Each shrink triggers another layout
				// pass, so 120 px text that is still cut after two passes ends at 100 px. Once it
				// fits, the listener removes itself.
				if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
					remainingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, remainingText.getTextSize() - 10);
				} else {
					remainingText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		});
	}

	public void fanhui(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView adds content, or the
		// framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.c1);
		clockText = (TextView) findViewById(R.id.d7);
		remainingText = (TextView) findViewById(R.id.d8);
		remainingText.setOnTouchListener(new PinchZoomListener(this));
		// Created once per screen; CountdownActivityTest reads player.isPlaying to check the ring.
		player = MediaPlayer.create(this, R.raw.a);
		this.running = true;

		EditText input = new EditText(this);
		// This sets only the keyboard type. The field can still hold other text, which is why the
		// test gets a refusal for "abc".
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		CheckBox checkBox = new CheckBox(this);
		checkBox.setText("结束时响铃");
		LinearLayout box = new LinearLayout(this);
		// The field is child 0 and the checkbox child 1; CountdownActivityTest finds them by these
		// indices.
		box.setOrientation(LinearLayout.VERTICAL);
		box.addView(input);
		box.addView(checkBox);
		new AlertDialog.Builder(this)
			.setTitle("倒计时")
			.setMessage("请输入分钟数")
			.setView(box)
			.setPositiveButton("确定", new ScaleConfirmListener(this, input, checkBox))
			.create().show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.running = false;
	}
}
