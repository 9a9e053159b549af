package com.hm.nordelin;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

/*
 * Handles the options menu selections and applies the matching settings.
 */
public class hm extends Activity {

	static SharedPreferences prefs;
	static SharedPreferences.Editor prefsEditor;
	/**
	 * Static fields belong to the class, not the instance, so these survive recreate() within the
	 * same process. The instance fields below are rebuilt with the activity.
	 */
	static String orientationLocked = "no";
	static boolean gradient2Enabled = false;
	static boolean forcedOrientation = false;

	ObjectAnimator colorAnimator1;
	ObjectAnimator colorAnimator2;
	ObjectAnimator colorAnimator3;
	ObjectAnimator colorAnimator4;
	ImageView animationView;
	int defaultHourSize;
	Typeface mLCD;
	int dayBrightness;
	int nightBrightness;
	boolean batteryVisible;
	String dateFormat;
	String screenOrientationSetting;
	boolean chimeEnabled;
	boolean broadcastEnabled;
	int layoutMode;
	LinearLayout rootLayout;
	EditText inputField1;
	EditText inputField2;
	CheckBox optionCheckBox;
	LinearLayout inputContainer;
	EditText inputField3;
	EditText inputField4;
	EditText inputField5;
	EditText inputField6;
	EditText inputField7;
	int sizeValue1;
	int hourTextSize;
	int sizeValue2;
	int sizeValue3;
	int sizeValue4;
	int sizeValue5;
	int sizeValue6;
	int sizeValue7;
	AlertDialog dialog;
	LinearLayout contentBlock;
	LinearLayout lunarBlock;
	LinearLayout infoBlock;
	SeekBar fontSizeSeekBar;
	TextView dateText;
	TextView hourText;
	TextView secondText;
	TextView batteryText;
	TextView weekText;
	String timeFormat;
	String dateTimeFormat;
	String customColor;
	String oldColor;
	String textColor;
	int fontStyle;
	/**
	 * -2 is LayoutParams.WRAP_CONTENT for both width and height.
	 */
	LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(-2, -2);
	boolean gradient1Enabled = false;
	String orientationMode = "shu";
	String dayNightMode = "ri";
	boolean dateVisible = true;
	boolean secondsVisible = true;
	int shortTickMode = 0;
	int longTickMode = 2;
	String yearDisplayMode = "shengxiao";
	String lunarSeparator = "  ";
	boolean glowEnabled = false;
	String fontPath = "";
	String builtInFont = "";
	boolean lockScreenDisplay = false;

	/**
	 * Routes each options-menu id to its action and returns true when handled. Unknown ids go to
	 * super.onOptionsItemSelected. Most cases update the view and the field and then commit the
	 * matching pref, so the screen and the stored setting stay in step.
	 */
	public boolean handleOptionsItem(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.ad:
			showFontSizeDialog();
			return true;
		case R.id.ap:
			View fontSetting = getLayoutInflater().inflate(R.layout.f, null);

			LinearLayout layout = (LinearLayout) fontSetting.findViewById(R.id.p);
			dialog = new AlertDialog.Builder(this).
				setTitle("\u6ed1\u52a8\u67e5\u770b\u66f4\u591a").
				setView(fontSetting).
				setNegativeButton("\u53d6\u6d88", null).
				create();
			dialog.show();

			bindButtonClicks(layout);

			return true;
		case R.id.aq:
			startActivity(new Intent(this, zj.class));
			return true;
		case R.id.ar:
			startActivity(new Intent(this, dj.class));
			return true;
		case R.id.as:
			// Any mode other than "ri" is treated as night, so this branch switches to day. The
			// brightness call is wrapped so that a failure there still lets the mode switch and be
			// saved under "yjms".
			if (dayNightMode.equals("ri")) {
				hourText.setAlpha(0.5f);
				dateText.setAlpha(0.5f);
				secondText.setAlpha(0.5f);
				weekText.setAlpha(0.5f);

				try {
					setScreenBrightness(this, nightBrightness);
				} catch (Exception e) {}

				dayNightMode = "ye";
				prefsEditor.putString("yjms", "ye");
				prefsEditor.commit();
			} else {
				hourText.setAlpha(1.0f);
				dateText.setAlpha(1.0f);
				secondText.setAlpha(1.0f);
				weekText.setAlpha(1.0f);

				try {
					setScreenBrightness(this, dayBrightness);
				} catch (Exception e) {}

				dayNightMode = "ri";
				prefsEditor.putString("yjms", "ri");
				prefsEditor.commit();
			}
			return true;
		case R.id.at:
			// Date and week are shown and hidden together under the single "xsrqi" flag.
			if (!dateVisible) {
				dateText.setVisibility(View.VISIBLE);
				weekText.setVisibility(View.VISIBLE);
				dateVisible = true;

				prefsEditor.putBoolean("xsrqi", true);
				prefsEditor.commit();
			} else {
				dateText.setVisibility(View.GONE);
				weekText.setVisibility(View.GONE);
				dateVisible = false;

				prefsEditor.putBoolean("xsrqi", false);
				prefsEditor.commit();
			}
			return true;
		case R.id.au:
			if (!secondsVisible) {
				secondText.setVisibility(View.VISIBLE);
				secondsVisible = true;

				prefsEditor.putBoolean("xsmiao", true);
				prefsEditor.commit();
			} else {
				secondText.setVisibility(View.GONE);
				secondsVisible = false;

				prefsEditor.putBoolean("xsmiao", false);
				prefsEditor.commit();
			}
			return true;
		case R.id.av:
			forcedOrientation = true;
			// Configuration orientation 1 is portrait. The code asks for the opposite fixed
			// orientation (0 landscape, 1 portrait) and then for 14, SCREEN_ORIENTATION_LOCKED.
			// Nothing is saved here. The static forcedOrientation flag marks the lock as
			// temporary, and the saved-orientation cases reset it to false.
			if (getResources().getConfiguration().orientation == 1) {
				setRequestedOrientation(0);
				setRequestedOrientation(14);
				orientationLocked = "yes";
			} else {
				setRequestedOrientation(1);
				setRequestedOrientation(14);
				orientationLocked = "yes";
			}
			return true;
		case R.id.ax:
			startActivity(new Intent(this, sz.class));
			return true;
		case R.id.ay:
			EditText biao1 = new EditText(this);
			EditText biao2 = new EditText(this);
			LinearLayout lbao = new LinearLayout(this);
			biao1.setFocusable(true);
			biao2.setFocusable(true);

			biao1.setInputType(InputType.TYPE_CLASS_NUMBER);
			biao2.setInputType(InputType.TYPE_CLASS_NUMBER);
			TextView tv = new TextView(this);
			tv.setText("\u8bf7\u5206\u522b\u8f93\u5165\u65e5\u95f4\u6a21\u5f0f\u7684\u4eae\u5ea6\u548c\u591c\u95f4\u6a21\u5f0f\u7684\u4eae\u5ea6\u3002\n\u8bf7\u8f93\u51650-255\u4e4b\u95f4\u7684\u6570\u3002");
			// Both fields take digits only and start with the current day and night values.
			// TianxianClickListener reads them when the positive button is pressed.
			biao1.setText(dayBrightness + "");
			biao2.setText(nightBrightness + "");

			lbao.setOrientation(LinearLayout.VERTICAL);
			lbao.addView(tv);
			lbao.addView(biao1);
			lbao.addView(biao2);
			new AlertDialog.Builder(this).
				setView(lbao).
				setNegativeButton("\u53d6\u6d88", null).
				setPositiveButton("\u786e\u5b9a", new TianxianClickListener(this, biao1, biao2)).
				create().
				show();
			return true;
		case R.id.az:
			startActivity(new Intent(this, tx.class));
			return true;
		case R.id.b0:
			// The seek bar is offered only in "heng" mode. The inner check repeats the outer one,
			// so the listener is attached whenever the bar is shown.
			if (orientationMode.equals("heng")) {

				fontSizeSeekBar.setVisibility(View.VISIBLE);
				if (orientationMode.equals("heng"))
					fontSizeSeekBar.setOnSeekBarChangeListener(new OffsetSeekListener(this));
			} else {
				Toast.makeText(this, "\u4ec5\u53ef\u5728\u6a2a\u5c4f\u4e0b\u8c03\u6574", Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.b2:
			prefsEditor.putInt("buju", 1);
			prefsEditor.commit();
			// The "buju" value is committed before recreate() so the rebuilt activity finds it
			// already stored.
			recreate();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f\uff0c\u8bf7\u5230\u6a2a\u5c4f\u4e0b\u67e5\u770b\u5e03\u5c40!",
				Toast.LENGTH_SHORT).show();
			return true;
		case R.id.b3:
			prefsEditor.putInt("buju", 2);
			prefsEditor.commit();
			recreate();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f\uff0c\u8bf7\u5230\u6a2a\u5c4f\u4e0b\u67e5\u770b\u5e03\u5c40!",
				Toast.LENGTH_SHORT).show();
			return true;
		case R.id.b4:
			prefsEditor.putInt("buju", 3);
			prefsEditor.commit();
			recreate();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f\uff0c\u8bf7\u5230\u6a2a\u5c4f\u4e0b\u67e5\u770b\u5e03\u5c40!",
				Toast.LENGTH_SHORT).show();
			return true;
		case R.id.b6:
			rootLayout.setBackgroundColor(Color.WHITE);
			onLightBackground();
			prefsEditor.putString("beijingse", "#ffffff");
			prefsEditor.commit();
			return true;
		case R.id.b7:
			// The ARGB value 0xffdfffc2 is "#dfffc2" with full alpha. The color set on the view
			// and the string saved to the pref must name the same color.
			rootLayout.setBackgroundColor(0xffdfffc2);
			onLightBackground();
			prefsEditor.putString("beijingse", "#dfffc2");
			prefsEditor.commit();
			return true;
		case R.id.b8:
			EditText colorInput = new EditText(this);
			colorInput.setFocusable(true);
			colorInput.setText(prefs.getString("beijingse", "#000000"));
			new AlertDialog.Builder(this).
				setTitle("\u8f93\u5165\u989c\u8272\u4ee3\u7801:").
				setView(colorInput).
				setNegativeButton("\u53d6\u6d88", null).
				setPositiveButton("\u786e\u5b9a", new BackgroundColorClickListener(this, colorInput)).
				create().
				show();
			return true;
		case R.id.b9:
			new AlertDialog.Builder(this).
				setTitle("\u81ea\u5b9a\u4e49\u80cc\u666f\u56fe\u7247").
				setMessage("(\u6b64\u529f\u80fd\u9700\u8981\u8bfb\u5199\u5b58\u50a8\u7684\u6743\u9650\uff0c\u5982\u679c\u7cfb\u7edf\u5f39\u51fa\u7533\u8bf7\u6743\u9650\u7684\u7a97\u53e3\uff0c\u8bf7\u70b9\u51fb\u5141\u8bb8)\n\u4ece\u624b\u673a\u91cc\u9009\u62e9\u56fe\u7247\u4f5c\u4e3a\u8f6f\u4ef6\u80cc\u666f\uff0c\u8bf7\u5c3d\u91cf\u9009\u62e9\u548c\u624b\u673a\u5206\u8fa8\u7387\u4e00\u6837\u7684\uff0c\u8fd9\u6837\u4f1a\u66f4\u6e05\u6670\u3002\u7ad6\u5c4f\u8bf7\u9009\u62e9\u7ad6\u7248\u56fe\u7247\uff0c\u6a2a\u5c4f\u8bf7\u9009\u62e9\u6a2a\u7248\u56fe\u7247\u3002").
				setPositiveButton("\u8bbe\u7f6e\u7ad6\u5c4f\u80cc\u666f", new PortraitBackgroundClickListener(this)).
				setNegativeButton("\u8bbe\u7f6e\u6a2a\u5c4f\u80cc\u666f", new LandscapeBackgroundClickListener(this)).
				create().
				show();
			return true;
		case R.id.b_:
			// The black preset also empties both stored background image paths, unlike the white
			// and green presets.
			rootLayout.setBackgroundColor(Color.BLACK);
			onDarkBackground();
			prefsEditor.putString("beijingse", "#000000");
			prefsEditor.putString("hengpingbeijinglujing", "");
			prefsEditor.putString("shupingbeijinglujing", "");
			prefsEditor.commit();
			return true;
		// The style is applied to all four texts using the current mLCD typeface, and it is stored
		// as "fontmod2".
		case R.id.bb:
			fontStyle = Typeface.BOLD;
			hourText.setTypeface(mLCD, fontStyle);
			secondText.setTypeface(mLCD, fontStyle);
			weekText.setTypeface(mLCD, fontStyle);
			dateText.setTypeface(mLCD, fontStyle);
			prefsEditor.putInt("fontmod2", fontStyle);
			prefsEditor.commit();
			return true;
		case R.id.bc:
			fontStyle = Typeface.ITALIC;
			hourText.setTypeface(mLCD, fontStyle);
			secondText.setTypeface(mLCD, fontStyle);
			weekText.setTypeface(mLCD, fontStyle);
			dateText.setTypeface(mLCD, fontStyle);
			prefsEditor.putInt("fontmod2", fontStyle);
			prefsEditor.commit();
			return true;
		case R.id.bd:
			fontStyle = Typeface.BOLD_ITALIC;
			hourText.setTypeface(mLCD, fontStyle);
			secondText.setTypeface(mLCD, fontStyle);
			weekText.setTypeface(mLCD, fontStyle);
			dateText.setTypeface(mLCD, fontStyle);
			prefsEditor.putInt("fontmod2", fontStyle);
			prefsEditor.commit();
			return true;
		case R.id.be:
			builtInFont = "shumaguan";
			fontPath = "";
			// The stored landscape hour size shrinks by 46 only while it is above 150. For
			// example, 180 becomes 134, and choosing this font again at 200 gives 154 and then
			// 108. The size is saved even in portrait but is applied to the view only in "heng"
			// mode.
			if (hourTextSize > 150) {
				hourTextSize -= 46;
			}
			if (orientationMode.equals("heng")) {
				hourText.setTextSize(hourTextSize);
			}
			prefsEditor.putInt("hengpingshifensize", hourTextSize);
			// Picking a built-in font resets the style to 0 (NORMAL) and clears "zitilujing".
			// applyTypeface() runs after the commit.
			fontStyle = 0;
			prefsEditor.putInt("fontmod2", fontStyle);
			prefsEditor.putString("neizhiziti", "shumaguan");
			prefsEditor.putString("zitilujing", "");
			prefsEditor.commit();
			applyTypeface();
			return true;
		case R.id.bf:
			builtInFont = "xinxing";
			fontPath = "";
			// The same rule with a step of 30: 180 becomes 150, and further picks leave it there
			// because 150 is not above 150.
			if (hourTextSize > 150) {
				hourTextSize -= 30;
			}
			if (orientationMode.equals("heng")) {
				hourText.setTextSize(hourTextSize);
			}
			prefsEditor.putInt("hengpingshifensize", hourTextSize);
			fontStyle = 0;
			prefsEditor.putInt("fontmod2", fontStyle);
			prefsEditor.putString("neizhiziti", "xinxing");
			prefsEditor.putString("zitilujing", "");
			prefsEditor.commit();
			applyTypeface();
			return true;
		case R.id.bg:
			// Runtime permissions exist only from API 23. The check covers only WRITE, but both
			// READ and WRITE are requested with request code 1. The request does not block, so the
			// dialog below opens without waiting for the user's answer.
			if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
				requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE",
					"android.permission.WRITE_EXTERNAL_STORAGE" }, 1);
			}
			new AlertDialog.Builder(this).
				setTitle("\u81ea\u5b9a\u4e49\u5b57\u4f53").
				setMessage("\u9009\u62e9\u4e00\u4e2aTTF\u6216OTF\u683c\u5f0f\u7684\u5b57\u4f53\u6587\u4ef6").
				setPositiveButton("\u9009\u62e9\u5b57\u4f53", new ChooseFontClickListener(this)).
				setNegativeButton("\u9047\u5230\u95ee\u9898\uff1f", new FontHelpClickListener(this)).
				create().
				show();
			return true;
		case R.id.bh:
			// A defaultHourSize of 0 means no default is recorded, so the current size is kept.
			if (defaultHourSize != 0) {
				hourTextSize = defaultHourSize;
			}
			if (orientationMode.equals("heng")) {
				hourText.setTextSize(hourTextSize);
			}
			prefsEditor.putInt("hengpingshifensize", hourTextSize);
			fontPath = "";
			builtInFont = "";
			prefsEditor.putString("zitilujing", "");
			prefsEditor.putString("neizhiziti", "");
			fontStyle = 0;
			// Resetting replaces mLCD itself with the platform default, so later style picks apply
			// to that default typeface.
			mLCD = Typeface.defaultFromStyle(Typeface.NORMAL);
			hourText.setTypeface(mLCD, fontStyle);
			secondText.setTypeface(mLCD, fontStyle);
			weekText.setTypeface(mLCD, fontStyle);
			dateText.setTypeface(mLCD, fontStyle);
			prefsEditor.putInt("fontmod2", fontStyle);
			prefsEditor.commit();
			return true;
		case R.id.bj:
			if (orientationMode.equals("heng")) {
				// The slide animation starts from a fixed landscape hour size of 180, which is
				// saved before "suijiweiyiisON" is set.
				hourText.setTextSize(180);
			}
			prefsEditor.putInt("hengpingshifensize", 180);
			prefsEditor.commit();
			startSlideAnimation();
			prefsEditor.putBoolean("suijiweiyiisON", true);
			prefsEditor.commit();
			closeOptionsMenu();
			return true;
		// The braces give each case its own `builder` local, so the next case can reuse the name.
		case R.id.bk: {
			EditText speedInput = new EditText(this);
			speedInput.setFocusable(true);
			speedInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("\u4f4d\u79fb\u901f\u5ea6")
				.setMessage("\u8bf7\u8f93\u5165\u4e00\u4e2a1000\u52301000000\u4e4b\u95f4\u7684\u6570\uff0c\u6570\u5b57\u8d8a\u5927\u79fb\u52a8\u8d8a\u6162")
				.setView(speedInput)
				.setNegativeButton("\u53d6\u6d88", null);
			builder.setPositiveButton("\u786e\u5b9a", new ShiftSpeedClickListener(this, speedInput));
			builder.show();
			return true;
		}
		case R.id.bl: {
			EditText rangeInput = new EditText(this);
			rangeInput.setFocusable(true);
			rangeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("\u4f4d\u79fb\u8303\u56f4")
				.setMessage("\u8bf7\u8f93\u5165\u4e00\u4e2a\u5927\u4e8e0\u7684\u6570\uff0c\u8fd9\u4e2a\u6570\u5b57\u8868\u793a\u4f4d\u79fb\u7684\u8303\u56f4\uff0c\u4e5f\u5c31\u662f\u4ee5\u5c4f\u5e55\u4e2d\u5fc3\u4e3a\u5706\u70b9\u53ef\u6d3b\u52a8\u7684\u8303\u56f4\u534a\u5f84")
				.setView(rangeInput)
				.setNegativeButton("\u53d6\u6d88", null);
			builder.setPositiveButton("\u786e\u5b9a", new ShiftRangeClickListener(this, rangeInput));
			builder.show();
			return true;
		}
		case R.id.bm:
			// Turning the shift off only clears the flag and rebuilds the activity. No animation
			// is stopped here directly.
			prefsEditor.putBoolean("suijiweiyiisON", false);
			prefsEditor.commit();
			recreate();
			closeOptionsMenu();
			return true;
		case R.id.bo:
			// Starts the animators only when mode 1 is not already on, so repeated picks do not
			// start a second set. Enabling mode 1 always turns off mode 2, both in the fields and
			// in the prefs.
			if (!gradient1Enabled) {
				gradient1Enabled = true;
				gradient2Enabled = false;
				startColorAnimations();
				prefsEditor.putBoolean("yansejianbian01isON", true);
				prefsEditor.putBoolean("yansejianbian2isON", false);
				prefsEditor.commit();
			}
			closeOptionsMenu();
			return true;
		case R.id.bp:
			gradient2Enabled = true;
			gradient1Enabled = false;
			// Only when textColor is "#fffff1" are the shaders removed from all four texts and
			// "yanse1" saved as "#ffffff".
			if (textColor.equals("#fffff1")) {
				hourText.getPaint().setShader(null);
				hourText.invalidate();
				dateText.getPaint().setShader(null);
				dateText.invalidate();
				secondText.getPaint().setShader(null);
				secondText.invalidate();
				weekText.getPaint().setShader(null);
				weekText.invalidate();
				prefsEditor.putString("yanse1", "#ffffff");
				prefsEditor.commit();
			}
			// the animators may not have been started yet
			try {
				colorAnimator1.cancel();
				colorAnimator3.cancel();
				colorAnimator4.cancel();
				colorAnimator2.cancel();
			} catch (Exception e) {}
			prefsEditor.putBoolean("yansejianbian2isON", true);
			prefsEditor.putBoolean("yansejianbian01isON", false);
			prefsEditor.commit();
			closeOptionsMenu();
			return true;
		case R.id.bq:
			// Cancels run in the order 1, 3, 4, 2 inside one try block. If an earlier animator is
			// null, the later ones in the list are not cancelled.
			try {
				colorAnimator1.cancel();
				colorAnimator3.cancel();
				colorAnimator4.cancel();
				colorAnimator2.cancel();
			} catch (Exception e) {}
			gradient1Enabled = false;
			gradient2Enabled = false;
			prefsEditor.putBoolean("yansejianbian01isON", false);
			prefsEditor.putBoolean("yansejianbian2isON", false);
			prefsEditor.commit();
			// With both gradient modes off, the plain textColor is applied again.
			setTextColorHex(textColor);
			closeOptionsMenu();
			return true;
		case R.id.bs:
			// The thread object is not kept. Turning the glow off only clears glowEnabled and
			// "faguangzikaiguan". The flag is set and committed before start().
			GlowThread glowThread = new GlowThread(this);
			glowEnabled = true;
			prefsEditor.putBoolean("faguangzikaiguan", true);
			prefsEditor.commit();
			glowThread.start();
			return true;
		case R.id.bt:
			glowEnabled = false;
			prefsEditor.putBoolean("faguangzikaiguan", false);
			prefsEditor.commit();
			return true;
		case R.id.bv:
			// "hh" is the 12-hour pattern and "HH" is the 24-hour one. dateTimeFormat is rebuilt
			// from both parts, for example "yyyy-MM-dd" + " " + "HH:mm:ss EEEE" gives "yyyy-MM-dd
			// HH:mm:ss EEEE".
			timeFormat = "hh:mm:ss EEEE";
			dateTimeFormat = dateFormat + " " + timeFormat;
			prefsEditor.putString("timeformat", timeFormat);
			prefsEditor.commit();
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			return true;
		case R.id.bw:
			timeFormat = "HH:mm:ss EEEE";
			dateTimeFormat = dateFormat + " " + timeFormat;
			prefsEditor.putString("timeformat", timeFormat);
			prefsEditor.commit();
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			return true;
		case R.id.by:
			dateFormat = "yyyy-MM-dd";
			// Changing only the date part keeps the current timeFormat in the combined pattern.
			dateTimeFormat = dateFormat + " " + timeFormat;
			prefsEditor.putString("nianyuerigeshi", dateFormat);
			prefsEditor.commit();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.bz:
			dateFormat = "yyyy/MM/dd";
			dateTimeFormat = dateFormat + " " + timeFormat;
			prefsEditor.putString("nianyuerigeshi", dateFormat);
			prefsEditor.commit();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.c0:
			dateFormat = "yyyy\u5e74MM\u6708dd\u65e5";
			dateTimeFormat = dateFormat + " " + timeFormat;
			prefsEditor.putString("nianyuerigeshi", dateFormat);
			prefsEditor.commit();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.c2:
			prefsEditor.putString("xswshenme", "shengxiao");
			prefsEditor.commit();
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			yearDisplayMode = "shengxiao";
			return true;
		case R.id.c3:
			prefsEditor.putString("xswshenme", "tiangan");
			prefsEditor.commit();
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			yearDisplayMode = "tiangan";
			return true;
		case R.id.c4:
			// Horizontal lunar layout uses a two-space separator, and the stacked layout in the
			// next case uses none. In layout 3 the setting is still saved, and only the message
			// differs.
			lunarBlock.setOrientation(LinearLayout.HORIZONTAL);
			lunarSeparator = "  ";
			prefsEditor.putBoolean("lynonglilingqiyihang", false);
			prefsEditor.commit();
			if (layoutMode == 3) {
				Toast.makeText(this,
					"\u5e03\u5c403\u4e0d\u652f\u6301\u6b64\u529f\u80fd\uff0c\u8bf7\u5207\u6362\u5230\u5e03\u5c401\u6216\u5e03\u5c402",
					Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f\uff0c\u8bf7\u8f6c\u5230\u6a2a\u5c4f\u67e5\u770b\uff01",
					Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.c5:
			lunarBlock.setOrientation(LinearLayout.VERTICAL);
			lunarSeparator = "";
			prefsEditor.putBoolean("lynonglilingqiyihang", true);
			prefsEditor.commit();
			if (layoutMode == 3) {
				Toast.makeText(this,
					"\u5e03\u5c403\u4e0d\u652f\u6301\u6b64\u529f\u80fd\uff0c\u8bf7\u5207\u6362\u5230\u5e03\u5c401\u6216\u5e03\u5c402",
					Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f\uff0c\u8bf7\u8f6c\u5230\u6a2a\u5c4f\u67e5\u770b\uff01",
					Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.c6:
			new AlertDialog.Builder(this).
				setTitle("\u9690\u85cf\u519c\u5386").
				setMessage("\u60a8\u53ef\u4ee5\u5728\u83dc\u5355\u91cc\u627e\u5230\u5b57\u4f53\u5927\u5c0f\u8bbe\u7f6e\uff0c\u5728\u5f39\u51fa\u7684\u5bf9\u8bdd\u6846\u4e2d\u5c06\u6a2a\u5c4f\u6216\u7ad6\u5c4f\u5bf9\u5e94\u7684\u519c\u5386\u7684\u5b57\u4f53\u5927\u5c0f\u6539\u4e3a0\u5373\u53ef\u3002\u540c\u7406\uff0c\u5982\u679c\u8981\u663e\u793a\u51fa\u6765\uff0c\u8bbe\u7f6e\u4e00\u4e2a\u5927\u4e8e0\u7684\u6570\u5373\u53ef\u3002").
				setPositiveButton("\u786e\u5b9a", new HideLunarClickListener(this)).
				create().
				show();
			return true;
		case R.id.c8:
			enableLockScreenDisplay();
			return true;
		case R.id.c9:
			lockScreenDisplay = false;
			prefsEditor.putBoolean("suopingxianshi", lockScreenDisplay);
			prefsEditor.commit();
			// FLAG_SHOW_WHEN_LOCKED
			getWindow().clearFlags(524288);
			Toast.makeText(this, "\u5df2\u5173\u95ed", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.ca:
			// 0 is landscape, 1 portrait and 4 SCREEN_ORIENTATION_SENSOR. Each saved choice clears
			// forcedOrientation and overrides any temporary lock.
			setRequestedOrientation(0);
			forcedOrientation = false;
			screenOrientationSetting = "heng";
			prefsEditor.putString("pingmufangxiangshezhi", "heng");
			prefsEditor.commit();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.cb:
			setRequestedOrientation(1);
			forcedOrientation = false;
			screenOrientationSetting = "shu";
			prefsEditor.putString("pingmufangxiangshezhi", "shu");
			prefsEditor.commit();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.cc:
			setRequestedOrientation(4);
			screenOrientationSetting = "sensor";
			forcedOrientation = false;
			prefsEditor.putString("pingmufangxiangshezhi", "sensor");
			prefsEditor.commit();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.ce:
			// "duan" and "chang" are always written as a pair. In every preset at least one of
			// them is 0. The field defaults (0 and 2) match the last preset.
			prefsEditor.putInt("duan", 0);
			prefsEditor.putInt("chang", 1);
			prefsEditor.commit();
			shortTickMode = 0;
			longTickMode = 1;
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			return true;
		case R.id.cf:
			prefsEditor.putInt("duan", 1);
			prefsEditor.putInt("chang", 0);
			prefsEditor.commit();
			shortTickMode = 1;
			longTickMode = 0;
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			return true;
		case R.id.cg:
			prefsEditor.putInt("duan", 2);
			prefsEditor.putInt("chang", 0);
			prefsEditor.commit();
			shortTickMode = 2;
			longTickMode = 0;
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			return true;
		case R.id.ch:
			prefsEditor.putInt("duan", 0);
			prefsEditor.putInt("chang", 2);
			prefsEditor.commit();
			shortTickMode = 0;
			longTickMode = 2;
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			return true;
		case R.id.cj:
			// Chime and broadcast are mutually exclusive: enabling one always disables the other,
			// both in the fields and in the prefs.
			chimeEnabled = true;
			broadcastEnabled = false;
			prefsEditor.putBoolean("zhengdianxiangling", true);
			prefsEditor.putBoolean("zhengdianbaoshi", false);
			prefsEditor.commit();
			showMessageDialog("\u8bbe\u7f6e\u6210\u529f\uff01",
				"\u6574\u70b9\u54cd\u94c3\u5df2\u6253\u5f00\uff0c\n\u6574\u70b9\u62a5\u65f6\u5df2\u5173\u95ed\u3002\n(\u5728\u8fdb\u5165\u591c\u95f4\u6a21\u5f0f\u540e\u4f1a\u81ea\u52a8\u9759\u97f3)");
			return true;
		case R.id.ck:
			// Broadcast can be enabled only if "a1.m4a" exists in getFilesDir(). Otherwise no
			// field or pref changes.
			String voicePath = getFilesDir() + "/a1.m4a";
			if (!new File(voicePath).exists()) {
				showMessageDialog("\u5f00\u542f\u5931\u8d25\uff01",
					"\u8bed\u97f3\u5305\u672a\u8bbe\u7f6e\uff0c\u8bf7\u5148\u8fdb\u884c\u8bbe\u7f6e\u3002");
			} else {
				chimeEnabled = false;
				broadcastEnabled = true;
				prefsEditor.putBoolean("zhengdianxiangling", false);
				prefsEditor.putBoolean("zhengdianbaoshi", true);
				prefsEditor.commit();
				showMessageDialog("\u8bbe\u7f6e\u6210\u529f\uff01",
					"\u6574\u70b9\u62a5\u65f6\u5df2\u6253\u5f00\uff0c\n\u6574\u70b9\u54cd\u94c3\u5df2\u5173\u95ed\u3002\n(\u5728\u8fdb\u5165\u591c\u95f4\u6a21\u5f0f\u540e\u4f1a\u81ea\u52a8\u9759\u97f3)");
			}
			return true;
		case R.id.cl:
			startActivity(new Intent(this, yu.class));
			return true;
		case R.id.cm:
			chimeEnabled = false;
			broadcastEnabled = false;
			prefsEditor.putBoolean("zhengdianbaoshi", false);
			prefsEditor.putBoolean("zhengdianxiangling", false);
			prefsEditor.commit();
			Toast.makeText(this, "\u5173\u95ed\u6210\u529f!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.co:
			// These two ids open the same screens as the two earlier cases.
			startActivity(new Intent(this, zj.class));
			return true;
		case R.id.cp:
			startActivity(new Intent(this, dj.class));
			return true;
		case R.id.cq:
			new AlertDialog.Builder(this).
				setTitle("\u653e\u5230\u9996\u9875").
				setMessage("\u662f\u5426\u5c06\u8ba1\u65f6\u5668\u529f\u80fd\u653e\u5230\u83dc\u5355\u9996\u9875(\u653e\u5230\u4e00\u7ea7\u83dc\u5355)\uff1f").
				setPositiveButton("\u653e\u5230\u9996\u9875", new FirstPageClickListener(this)).
				setNegativeButton("\u653e\u5230\u540e\u9762", new FirstPageClickListenerTwo(this)).
				create().
				show();
			return true;
		case R.id.cr:
			new AlertDialog.Builder(this).
				setTitle("\u5192\u53f7\u95ea\u70c1\u5f00\u5173").
				setPositiveButton("\u6253\u5f00", new mAouhaoClickListener(this)).
				setNegativeButton("\u5173\u95ed", new mMaouhaoClickListener(this)).
				create().
				show();
			return true;
		case R.id.cs:
			new AlertDialog.Builder(this).
				setTitle("\u6ef4\u7b54\u58f0\u5f00\u5173").
				setPositiveButton("\u6253\u5f00", new DiandishengckongClickListener(this)).
				setNegativeButton("\u5173\u95ed", new DiandishengcokbnClickListener(this)).
				create().
				show();
			return true;
		case R.id.ct:
			// The sign of scaleX decides the flip. Any positive scale becomes -1 (mirrored), and
			// anything else becomes 1.
			if (rootLayout.getScaleX() > 0) {
				rootLayout.setScaleX(-1);
			} else {
				rootLayout.setScaleX(1);
			}
			return true;
		case R.id.cu:
			// The toggle follows the view's current visibility, not the batteryVisible field.
			if (batteryText.getVisibility() == View.GONE) {
				batteryText.setVisibility(View.VISIBLE);
				batteryVisible = true;

				prefsEditor.putBoolean("dianliangxianshi", true);
				prefsEditor.commit();

				Toast.makeText(this, "\u5df2\u6253\u5f00\u7535\u91cf\u663e\u793a\uff0c\u8bf7\u5207\u6362\u5230\u6a2a\u5c4f\u67e5\u770b!",
					Toast.LENGTH_SHORT).show();
			} else {
				batteryText.setVisibility(View.GONE);
				batteryVisible = false;

				prefsEditor.putBoolean("dianliangxianshi", false);
				prefsEditor.commit();

				Toast.makeText(this, "\u5df2\u5173\u95ed\u7535\u91cf\u663e\u793a!", Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.cw:
			setLocale(Locale.CHINA);
			Toast.makeText(this, "\u5207\u6362\u6210\u529f!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.cx:
			setLocale(Locale.TAIWAN);
			Toast.makeText(this, "\u5207\u63db\u6210\u529f!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.cy:
			setLocale(Locale.ENGLISH);
			Toast.makeText(this, "complete!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.cz:
			setLocale(Locale.JAPAN);
			Toast.makeText(this, "\u5207\u308a\u66ff\u3048\u6210\u529f!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.d0:
			setLocale(Locale.KOREA);
			Toast.makeText(this, "\uc804\ud658 \uc131\uacf5!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.d1:
			// Locale upper-cases the country argument, so "es" here becomes region "ES".
			setLocale(new Locale("es", "es"));
			Toast.makeText(this, "Cambio exitoso!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.d2:
			setLocale(new Locale("ru", "ru"));
			Toast.makeText(this, "\u0443\u0441\u043f\u0435\u0445!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.d3:
			setLocale(new Locale("ar", "ar"));
			Toast.makeText(this, "\u0627\u0644\u062a\u0628\u062f\u064a\u0644 \u0628\u0646\u062c\u0627\u062d!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.d4:
			setLocale(new Locale("fr", "Fr"));
			Toast.makeText(this, "Commutation r\u00e9ussie!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.d5:
			new AlertDialog.Builder(this).
				setTitle("\u63d0\u793a").
				setMessage("\u6b64\u64cd\u4f5c\u5c06\u6e05\u7a7a\u672c\u8f6f\u4ef6\u7684\u5168\u90e8\u8bbe\u7f6e\uff0c\u4f7f\u8f6f\u4ef6\u6062\u590d\u5230\u521a\u5b89\u88c5\u65f6\u7684\u72b6\u6001\u3002").
				setPositiveButton("\u786e\u5b9a", new ChecznClickListener(this)).
				setNegativeButton("\u53d6\u6d88", null).
				create().
				show();
			return true;
		case R.id.d6:
			startActivity(new Intent(this, gy.class));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
