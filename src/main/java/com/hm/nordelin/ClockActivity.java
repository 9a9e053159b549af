package com.hm.nordelin;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClockActivity extends Activity  {

	String hashSuffix;
	String hashPrefix;
	boolean broadcastEnabled;
	
	ImageView animationView;
	
 	int counter2;
 	int heartX;
 	int heartY;
	
     boolean heartShowing;

	 int shuHourSize, hengHourSize, shuDateSize, shuDateLabelSize, shuDotSize, hengDateSize, hengDateLabelSize, hengDotSize;
     
	 static SharedPreferences.Editor prefsEditor; // 用于操作数据的对象的引用
	 
	static final int REQUEST_GETIMAGE_BYCROP = 1;
	static final int REQUEST_GETIMAGE_BYCROP2 = 2;

	static boolean isPlaying = false;// 音乐是否在播放
	static MediaPlayer bgMusicPlayer = null;// 播放背景音乐对象的引用

	boolean         flagBu = false;

	Bitmap cachedBitmap;
	Bitmap cachedBitmapAlt;

    TextView  hourText;
	TextView batteryText;
	
    TextView  dateText,dateLabel, dotText;
    
	String                  customFontPath2;
	/** 字体样式 */
	int fontMode;
	int colorPresetIndex;
	
	String  currentFilePath ;
	
	LinearLayout contentLayout;
	
	LinearLayout bottomPanel,buttonPanel,orientationLayout; 

	LinearLayout rootLayout;

	LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);

	Typeface customTypeface;
	
	HorizontalScrollView scrollView;
	TextView clockView;

	SeekBar fontSizeSeekBar;
	
	String                  textColor;

	/**
	 * 用于文字颜色的动态渐变
	 */
	ObjectAnimator animator1;
	ObjectAnimator animator2;
	ObjectAnimator animator3;
	ObjectAnimator animator4;
	
	String           builtinFont = "";
	String           customFontPath = "";

	int heartStep;
	int alphaValue = 0;
	
	String colonSeparator = "";

	String orientation = "shu";

	int ganbClickCount = 0;

	String labelText = "";
	String subLabelText = "";

	/**
	 * Each pattern is compiled as a regular expression, so metacharacters in it take effect. 33 is
	 * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of a match is not colored.
	 */
	SpannableString highlightMatches(String text, String... patterns) {
		SpannableString sp = new SpannableString(text);
		for (int i = 0; i < patterns.length; i++) {
			Pattern pattern = Pattern.compile(patterns[i]);
			Matcher matcher = pattern.matcher(sp);
			while (matcher.find()) {
				int start = matcher.start();
				int end = matcher.end();
				sp.setSpan(new ForegroundColorSpan(Color.YELLOW), start, end, 33);
				sp.setSpan(new BackgroundColorSpan(Color.RED), start, end, 33);
			}
		}
		return sp;
	}

	/**
	 * Hashes the UTF-8 bytes of the string; toHex turns the 16-byte digest into the text that
	 * checkSignature slices by index.
	 */
	public String md5Hex(String paramString) {
		MessageDigest localMessageDigest = null;
		try {
			localMessageDigest = MessageDigest.getInstance("MD5");
			localMessageDigest.update(paramString.getBytes("UTF-8"));
		} catch (Exception localObject) {
		}
		return toHex(localMessageDigest.digest());
	}
	
	/**
	 * Order matters: the style default comes first, a built-in asset font replaces it only when no
	 * custom path is set, and a custom file wins only if it exists. Any load failure keeps the
	 * typeface chosen so far.
	 */
	public void applyTypeface()
	{
		customTypeface = Typeface.defaultFromStyle(0);
		 
		customTypeface = Typeface.defaultFromStyle(fontMode);

		try {

			if (this.customFontPath.equals("") && this.builtinFont.equals("shumaguan")) {

				customTypeface = Typeface.createFromAsset(this.getAssets(), "jianheiled.ttf");
			}
			if (this.customFontPath.equals("") && this.builtinFont.equals("xinxing")) {

				customTypeface = Typeface.createFromAsset(this.getAssets(), "jianheiheart.ttf");
			}

			if (!this.customFontPath.equals("")) {
				File fontFile = new File(customFontPath);
				// 檢查字體是否存在
				if (fontFile.exists())
					customTypeface = Typeface.createFromFile(this.customFontPath);
			}

		} catch (Exception e) {
			
		} 

			// fontMode is passed again so the style is still applied when the chosen typeface has
			// no bold or italic variant.
			hourText.setTypeface(customTypeface, fontMode);
			dateText.setTypeface(customTypeface, fontMode);
			dateLabel.setTypeface(customTypeface, fontMode);
			batteryText .setTypeface(customTypeface, fontMode);
			dotText.setTypeface(customTypeface, fontMode);
	}

	/**
	 * 开始心形动画
	 */
	public void startHeartAnimation(int celsiusSize) {
		heartShowing = true;
		colorPresetIndex=0;
		TextView tv = new TextView(this);
		tv.setText("♥");
		tv.setTextSize(celsiusSize);
		tv.setTextColor(Color.rgb(255, 33, 70));
		// The heart starts at 70% of the screen width, e.g. 756 px on a 1080 px wide screen, and
		// at the bottom edge.
		heartX = getScreenWidth() * 7 / 10;
		heartY = getScreenHeight(); // the bottom of the text
		tv.layout(heartX, heartY, heartX + celsiusSize * 4, heartY + celsiusSize * 4);
		tv.setVisibility(View.INVISIBLE);
		 
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT); 

		params.setMargins(0, 0, 0, 0);
		tv.setLayoutParams(params);
		rootLayout.addView(tv);
		// The mover thread receives this activity, so the step counter and position are set before
		// it starts.
		heartStep = 0;
		new Thread(new ViewMover(this, tv, celsiusSize)).start();
	}
	
	public String getSdCardPath() {
		String strDir = null;
		// Returns null when external storage is not mounted; callers must handle that.
		boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) { // 判断sd卡是否存在
			strDir = Environment.getExternalStorageDirectory().toString();// 获取sd卡路径
		}
		return strDir;
	}

	/**
	 * Returns null for a null context or when the label lookup throws.
	 */
	public String getAppName(Context context) {
		if (context == null) {
			return null;
		}
		try {
			return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
		} catch (Throwable e) {

		}
		return null;
	}

	public void showMessage(String message) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage(message).setPositiveButton("确定", null).create().show();
	}
	
       /**
        * flagBu stays false until hourText has been laid out once. The listener removes itself, so
        * it fires a single time; the removal method was renamed at Jelly Bean.
        */
       public   void setupLayoutListener( ){
    	   flagBu = false;  
           hourText.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {  
   			@Override  
               public void onGlobalLayout() {  
                   if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {  
                       hourText.getViewTreeObserver().removeOnGlobalLayoutListener(this);  
                   } else {  
                       hourText.getViewTreeObserver().removeGlobalOnLayoutListener(this);  
                   }  
       				flagBu = true;  
               }  
           });
          }  
	 
	public void showFirstInstallDialog() {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this).setTitle("提示")
				.setMessage(Html.fromHtml("检测到您是初次安装，已为您自动设置字体大小。如果界面<font color=\"#ff6678\">文字显示不全</font>或者显示异常，请进入设置菜单，将字体大小设置中的<font color=\"#ff6678\">【横屏的小时和分钟】</font>减小即可。"))
				.setPositiveButton("确定", new FirstInstallConfirmListener(this));
		localBuilder.create().show();
	}

	public void applyTextSizes() {
		if (orientation.equals("heng")) {
			hourText.setTextSize(hengHourSize);
			dotText.setTextSize(hengDotSize);
			dateLabel.setTextSize(hengDateLabelSize);
			dateText.setTextSize(hengDateSize);
			// The colon is shown only when hour and date share a size, e.g. 120 and 120 give ":",
			// 120 and 60 give none. Any orientation other than "heng" or "shu" leaves sizes and
			// separator unchanged.
			if (hengHourSize == hengDateSize) {
				colonSeparator = ":";
			} else {
				colonSeparator = "";
			}
		} else if (orientation.equals("shu")) {
			hourText.setTextSize(shuHourSize);
			dotText.setTextSize(shuDotSize);
			dateLabel.setTextSize(shuDateLabelSize);
			dateText.setTextSize(shuDateSize);
			if (shuHourSize == shuDateSize) {
				colonSeparator = ":";
			} else {
				colonSeparator = "";
			}
		}
	}

	public void startRainbowColors() {
		// 清除渐变着色器，恢复为白色
		if (textColor.equals("#fffff1")) {
			hourText.getPaint().setShader(null);
			hourText.invalidate();
			dateLabel.getPaint().setShader(null);
			dateLabel.invalidate();
			dateText.getPaint().setShader(null);
			dateText.invalidate();
			dotText.getPaint().setShader(null);
			dotText.invalidate();
			prefsEditor.putString("yanse1", "#ffffff");
			prefsEditor.commit();
		}
		int red = Color.parseColor("#ff3838");
		int pink = Color.parseColor("#ff59da");
		int blue = Color.parseColor("#5988ff");
		int green = Color.parseColor("#08ad00");
		int yellow = Color.parseColor("#ffcc00");

		// The list ends on red again so each 25 s cycle joins the next without a jump.
		// ArgbEvaluator blends per channel; without it the raw ints would be interpolated and give
		// unrelated colors. A repeat count of 1,000,000,000 times 25 s lasts far beyond any
		// session.
		animator1 = ObjectAnimator.ofInt(dateLabel, "textColor", red, pink, blue, green, yellow, red);
		animator1.setDuration(25000);
		animator1.setRepeatCount(1000000000);
		animator1.setEvaluator(new ArgbEvaluator());
		animator1.start();

		animator2 = ObjectAnimator.ofInt(hourText, "textColor", red, pink, blue, green, yellow, red);
		animator2.setDuration(25000);
		animator2.setRepeatCount(1000000000);
		animator2.setEvaluator(new ArgbEvaluator());
		animator2.start();

		animator3 = ObjectAnimator.ofInt(dateText, "textColor", red, pink, blue, green, yellow, red);
		animator3.setDuration(25000);
		animator3.setRepeatCount(1000000000);
		animator3.setEvaluator(new ArgbEvaluator());
		animator3.start();

		animator4 = ObjectAnimator.ofInt(dotText, "textColor", red, pink, blue, green, yellow, red);
		animator4.setDuration(25000);
		animator4.setRepeatCount(1000000000);
		animator4.setEvaluator(new ArgbEvaluator());
		animator4.start();
	}

	/**
	 * Any tap pauses background music. The counter counts every tap since the last dialog and
	 * nothing clears it in between, so the ten taps need not be consecutive.
	 */
	public void ganb(View view) {
		if (isPlaying) {
			isPlaying = false;
			bgMusicPlayer.pause();
		}
		ganbClickCount++;
		// 连续点击10次后询问是否恢复默认
		if (ganbClickCount == 10) {
			new AlertDialog.Builder(this).setTitle("恢复默认").setMessage("确定要全部恢复默认吗").setCancelable(false)
					.setPositiveButton("确定", new ResetDefaultsListener(this))
					.setNegativeButton("取消", null).create().show();
			ganbClickCount = 0;
		}
	}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
			super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

			// Request 1 sets the portrait ("shu") background, request 2 the landscape ("heng")
			// one; each is saved as its own JPEG and path key.
			if (requestCode == REQUEST_GETIMAGE_BYCROP) {
				if (resultCode == RESULT_OK) {

					if (null != imageReturnedIntent) {

						Uri selectedImage = imageReturnedIntent.getData();
						String[] filePathColumn = { MediaStore.Images.Media.DATA };
						Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
						cursor.moveToFirst();
						String imgPath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));

						// The previous bitmap is recycled before it is replaced, so it must not
						// still be drawn elsewhere.
						if (cachedBitmap != null)
							cachedBitmap.recycle();

						ContentResolver cr = this.getContentResolver();

						try {
							cachedBitmap = BitmapFactory.decodeStream(cr.openInputStream(selectedImage));
						} catch (FileNotFoundException e) {
						}

						String savePath = getFilesDir() + "/a1.jpg";
						File file = new File(savePath);
						// The old file is removed so the new JPEG, quality 80, fully replaces it.
						if (file.exists())
							file.delete();

						FileOutputStream out = null;
						try {
							out = new FileOutputStream(file);
							cachedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

							try {
								out.flush();
								out.close();

							} catch (IOException e) {
							}

						} catch (FileNotFoundException e) {
						}

						prefsEditor.putString("shupingbeijinglujing", getFilesDir() + "/a1.jpg");
						prefsEditor.commit();

						// The path is always stored, but the background changes now only if the
						// current orientation matches; otherwise it is shown after switching.
						if (orientation.equals("shu"))
							rootLayout.setBackground(new BitmapDrawable(getResources(), cachedBitmap));
					}
				}
			}

			if (requestCode == REQUEST_GETIMAGE_BYCROP2) {
				if (resultCode == RESULT_OK) {

					if (null != imageReturnedIntent) {

						Uri selectedImage2 = imageReturnedIntent.getData();
						String[] filePathColumn2 = { MediaStore.Images.Media.DATA };

						Cursor cursor2 = getContentResolver().query(selectedImage2, filePathColumn2, null, null,
								null);
						cursor2.moveToFirst();

						String imgPath2 = cursor2.getString(cursor2.getColumnIndex(filePathColumn2[0]));

						if (cachedBitmapAlt != null)
							cachedBitmapAlt.recycle();

						ContentResolver cr = this.getContentResolver();

						try {
							cachedBitmapAlt = BitmapFactory.decodeStream(cr.openInputStream(selectedImage2));

						} catch (FileNotFoundException e) {
						}

						String savePath = getFilesDir() + "/a2.jpg";
						File file = new File(savePath);
						if (file.exists())
							file.delete();
						FileOutputStream out = null;
						try {
							out = new FileOutputStream(file);
							cachedBitmapAlt.compress(Bitmap.CompressFormat.JPEG, 80, out);

							try {
								out.flush();
								out.close();
							} catch (IOException e) {
							}

						} catch (FileNotFoundException e) {
						}

						prefsEditor.putString("hengpingbeijinglujing", getFilesDir() + "/a2.jpg");
						prefsEditor.commit();

						if (orientation.equals("heng"))
							rootLayout.setBackground(new BitmapDrawable(getResources(), cachedBitmapAlt));
					}
				}
			}// this is the code for horizontal screen background.
		}

	public void setBlackColor() {

		 textColor = "#000000";
		   setTextColorHex(textColor);
		   prefsEditor.putString("yanse1",     textColor);
		    prefsEditor.commit();
	}
	public void setWhiteColor() {
		textColor = "#ffffff";
		setTextColorHex(textColor);
		prefsEditor.putString("yanse1", textColor);
		prefsEditor.commit();
	}
	
	public void startSlideAnimation() {
		// Moves from -animOffset to +animOffset on both axes and back, so the content drifts
		// diagonally without end; with both fields at 0 nothing visibly moves.
		Animation ani = new TranslateAnimation(0 - animOffset, animOffset, 0 - animOffset, animOffset);
		ani.setDuration(animDuration);
		contentLayout.setAnimation(ani);
		ani.setFillEnabled(true);
		ani.setFillAfter(true);
		ani.setRepeatMode(Animation.REVERSE);
		ani.setRepeatCount(Animation.INFINITE);
		ani.startNow();
	}	public void  saveColor(){
		setTextColorHex(textColor);
		prefsEditor.putString("yanse1", textColor);
		prefsEditor.commit();
	}
	public void showPermissionNotice() {
		new AlertDialog.Builder(this).setTitle("注意！").setMessage(highlightMatches("1.使用此功能前，必须手动开启权限。\n开启方法：打开手机的系统设置，找到应用管理(有的手机叫[我的应用]或[更多应用]之类的)，然后找到简黑时钟点进去，找到权限设置项点进去，有一项叫做[在锁屏之上显示内容]的权限，把它设置为允许。\n2.软件退出后或在后台运行时无效，锁屏之前本软件必须是在前台运行的。\n3.锁屏界面下要想解锁，按返回键或home键即可进入系统默认锁屏界面。","开启权限")).setPositiveButton("知道了", new LockNoticeConfirmListener(this)).create().show();
	}

	/**
	 * 播报当前时间
	 */
	public void announceTime() {
		// "HH:mm" gives e.g. "09:05", which becomes "09点05" and the characters 0, 9, 点, 0, 5;
		// these are passed on to be spoken after the intro clip ends.
		char[] timeChars = new SimpleDateFormat("HH:mm").format(new Date()).replace(":", "点").toCharArray();
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(getFilesDir() + "/a现在时间是" + ".m4a");
			player.prepare();
		} catch (Exception e) {
		}
		player.start();
		player.setOnCompletionListener(new TimeSpeechCompletionListener(this, timeChars));
	}
	
	public void checkSignature() {
		// alphaValue is set to 1 before the check runs.
		alphaValue = 1;

		PackageManager pm = getPackageManager();

		StringBuilder sb = new StringBuilder();
		try {
			// 根据包名获取签名
			PackageInfo packinfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);

			// 转换为数组
			Signature[] signatures = packinfo.signatures;
			for (int i = 0; i < signatures.length; ++i) {
				// 循环拼接签名
				Signature sign = signatures[i];
				// All signatures are joined as their hex character strings, in the order the
				// package manager returns them.
				sb.append(sign.toCharsString());
			}

		} catch (PackageManager.NameNotFoundException e)
		{

		}
		String inputText = sb.toString();
		// String concatenation: the number is appended as the text "790".
		inputText += 790;

		String str = md5Hex(inputText);

		// The hex digest is 32 characters, so this takes the last four; the prefix takes
		// characters 1 to 4.
		hashSuffix = str.substring(28, 32);
		hashPrefix = str.substring(1, 5);

		if (!str.substring(2, 6).equals("85ea")) {
			int value = Integer.parseInt(6 + "u");
			hourText.setText(value);

			closeActivity();
		}
	}
	public void closeActivity() {
		finish();
	}
	
	int animDuration,animOffset;//动画运行时长,偏移量

}
