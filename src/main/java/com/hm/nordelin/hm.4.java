package com.hm.nordelin;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Timer;

public class hm extends Activity {
	LinearLayout rootLayout;
	LinearLayout buttonPanel;
	SeekBar fontSizeSeekBar;
	android.widget.LinearLayout.LayoutParams layoutParams=new android.widget.LinearLayout.LayoutParams(
			android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
			android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
			);
	boolean gradient1Enabled=false;
	String orientation="shu";
	String dayNightMode="ri";
	boolean dateVisible=true;
	boolean animateEnabled=true;
	boolean lineBreakEnabled=false;
	int clickAction=0;
	int gridSize=2;
	int defaultStyleIndex=0;
	String displayContent="shengxiao";
	String channelDisabledMessage="渠道标记已关闭，开启的版本有6.3-6.6";
	static Timer clockTimer2;
	String defaultCode="8f7";
	boolean showFrame=true;
	String separator="  ";
	static SharedPreferences prefs;
	static SharedPreferences.Editor prefsEditor;
	int counter=0;
	int lastStyleIndex=0;
	static String cachedValue;
	static String cachedPath;
	static String cachedName;
	static String orientationLocked="no";
	static boolean altOptionSelected=false;
	static boolean isPlaying=false;
	static boolean forcedOrientation=false;
	static MediaPlayer bgMusicPlayer=null;
	static MediaPlayer alarmPlayer=null;
	ObjectAnimator animator1;
	ObjectAnimator animator2;
	ObjectAnimator animator3;
	ObjectAnimator animator4;
	String verifyPrefix;
	ImageView animationView;
	int autoFontSize;
	int dayBrightness;
	int nightBrightness;
	boolean hasExtraOptions;
	boolean blinkSeparator;
	boolean showWeekday;
	SoundPool soundPool;
	int soundId;
	Runnable backgroundTask;
	boolean batteryVisible;
	String dateFormat;
	String orientationMode;
	int animDuration;
	int animOffset;
	Bitmap cachedBitmap;
	Bitmap cachedBitmapAlt;
	Drawable backgroundDrawable;
	Drawable foregroundDrawable;
	boolean chimeEnabled;
	boolean broadcastEnabled;
	int counter2;
	EditText editTextA;
	EditText editTextB;
	CheckBox checkBox;
	LinearLayout fontBlock;
	EditText offsetXInput;
	EditText inputFieldF;
	EditText inputFieldG;
	EditText hengSecondSizeField;
	EditText hengGongliSizeField;
	EditText hengNongliSizeField;
	int moveSpeed;
	int hengFontSize;
	int shuSecondSize;
	int heightValue;
	int layoutStyle;
	int hengSecondSize;
	int hengGongliSize;
	int hengNongliSize;
	int extraState;
	LinearLayout contentLayout;
	LinearLayout orientationLayout;
	LinearLayout bottomPanel;
	TextView dateLabel;
	TextView hourText;
	TextView dateText;
	TextView batteryText;
	TextView dotText;
	TextView ampmText;
	HorizontalScrollView scrollView;
	String timeFormat;
	String fullFormat;
	String pendingText;
	String statusText;
	String textColor;
	String currentText;
	String backgroundColor;
	String customAudioPath;
	int fontMode;
	boolean firstLaunch=true;
	boolean tutorialRead=false;
	int alphaValue=0;
	boolean glowEnabled=false;
	String customFontPath="";
	String builtinFont="";
	boolean agreementRead=false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, or the window feature request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题栏
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				);
		prefs=getSharedPreferences("test",Activity.MODE_PRIVATE);
		prefsEditor=prefs.edit();
		//获取布局
		counter2 = prefs.getInt("buju", 1);
		// "buju" picks the layout: 1 uses i, 2 uses j, and any other value uses k.
		if(counter2==1){
			setContentView(R.layout.i);}
		else if(counter2==2){
			setContentView(R.layout.j);
		}
		else{
			setContentView(R.layout.k);}
		// Runs after the layout is chosen, so 65566 only changes counter2; the layout is still k.
		if(counter2==65566){
			counter2=DialogUtil.loadCount();
		}
		
		try{
			//隐藏导航栏和状态栏
			getWindow()
					.getDecorView()
					.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			getWindow()
					.getDecorView()
					.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(this));
		} catch (Exception e) {
		}
		
		rootLayout = (LinearLayout) findViewById(R.id.a1);
		buttonPanel = (LinearLayout) findViewById(R.id.a9);
		fontSizeSeekBar = (SeekBar) findViewById(R.id.ac);
		contentLayout = (LinearLayout) findViewById(R.id.a2);
		orientationLayout = (LinearLayout) findViewById(R.id.a5);
		// Same id as buttonPanel, so both fields point to one view.
		bottomPanel = (LinearLayout) findViewById(R.id.a9);
		scrollView = (HorizontalScrollView) findViewById(R.id.a8);
		dateLabel = (TextView) findViewById(R.id.a6);
		hourText = (TextView) findViewById(R.id.a_);
		dateText = (TextView) findViewById(R.id.aa);
		batteryText = (TextView) findViewById(R.id.a3);
		dotText = (TextView) findViewById(R.id.a7);
		ampmText = (TextView) findViewById(R.id.a4);
		animationView = (ImageView) findViewById(R.id.ab);
		// The players are static, so they are created once per process and reused when the
		// activity is recreated.
		if (bgMusicPlayer == null) {
			bgMusicPlayer = MediaPlayer.create(this, R.raw.a);
		}
		if (alarmPlayer == null) {
			alarmPlayer = MediaPlayer.create(this, R.raw.e);
		}
		// 16777216 is 0x01000000, which is black with alpha 1 of 255, so the text is almost fully
		// transparent.
		ampmText.setTextColor(16777216);
		hourText.setClickable(true);
		dateLabel.setClickable(true);
		dotText.setClickable(true);
		batteryText.setClickable(true);
		verifyApp();
		// The timer is static and outlives this activity, so any earlier one is cancelled before a
		// new one is scheduled; otherwise two tick tasks would run. On the first create it is null
		// and the exception is swallowed.
		try {clockTimer2.cancel();} catch (Exception e) {}
		createBackgroundTask();
		clockTimer2 = new Timer();
		// Ticks start at once and repeat every 1000 ms.
		clockTimer2.schedule(new ClockTickTask(this), 0, 1000);
		
		String lastVersion=prefs.getString("dangqianbanben", "升级之前的版本小于6.3");
		// One-time reset. clear() wipes every key, including this flag, so the flag is written
		// again in the same commit. "dangqianbanben" is read before the clear so its old value
		// survives as "shangyibanben".
		if(!prefs.getBoolean("yijingqingchuv6.3zhiqiandehuancun", false)){
			prefsEditor.clear();//会删除所有内容
			prefsEditor.putString("shangyibanben", lastVersion);//先记录老版本
			prefsEditor.putBoolean("yijingqingchuv6.3zhiqiandehuancun", true);
			prefsEditor.putString("dangqianbanben", "升级之前的版本是8.1");
			prefsEditor.commit();
		}		
		firstLaunch=prefs.getBoolean("isshoucianzhuang", true);	
		currentText=prefs.getString("shijianzitiSize", "null");
		cachedPath=prefs.getString("yetime", "0");
		cachedName=prefs.getString("ritime", "0");
		cachedValue=prefs.getString("txshuru", "");
		textColor=prefs.getString("yanse1", "#ffffff");
		displayContent=prefs.getString("xswshenme", "shengxiao");
		dateVisible=prefs.getBoolean("xsrqi", true);
		animateEnabled=prefs.getBoolean("xsmiao", true);
		clickAction=prefs.getInt("duan", 0);
		gridSize=prefs.getInt("chang", 2);
		timeFormat=prefs.getString("timeformat", "HH:mm:ss EEEE");
		dayNightMode=prefs.getString("yjms", "ri");
		backgroundColor=prefs.getString("beijingse", "#000000");
		gradient1Enabled=prefs.getBoolean("yansejianbian01isON",false);
		altOptionSelected=prefs.getBoolean("yansejianbian2isON",false);
		customAudioPath=prefs.getString("fontmod", "default");
		batteryVisible=prefs.getBoolean("dianliangxianshi",false);
		orientationMode=prefs.getString("pingmufangxiangshezhi","sensor");
		dateFormat=prefs.getString("nianyuerigeshi","yyyy-MM-dd");
		lineBreakEnabled=prefs.getBoolean("lynonglilingqiyihang",false);
		boolean randomPosEnabled=prefs.getBoolean("suijiweiyiisON",false);
		animDuration = prefs.getInt("suijiweiyisudu", 18000);
		animOffset = prefs.getInt("suijiweiyifanwei", 100);
		moveSpeed=prefs.getInt("shupingshifensize", 60);
		hengFontSize=prefs.getInt("hengpingshifensize", 220);
		shuSecondSize=prefs.getInt("shupingmiaosize", 20);
		heightValue=prefs.getInt("shupinggonglisize", 26);
		layoutStyle=prefs.getInt("shupingnonglisize", 16);
		hengSecondSize=prefs.getInt("hengpingmiaosize", 46);
		hengGongliSize=prefs.getInt("hengpinggonglisize", 30);
		hengNongliSize=prefs.getInt("hengpingnonglisize", 28);
		animDuration = prefs.getInt("suijiweiyisudu", 18000);
		animOffset = prefs.getInt("suijiweiyifanwei", 100);
		String customPath=prefs.getString("shupingbeijinglujing","");
		String customPath2=prefs.getString("hengpingbeijinglujing","");
		chimeEnabled=prefs.getBoolean("zhengdianxiangling",false);
		broadcastEnabled=prefs.getBoolean("zhengdianbaoshi",false);
		lastStyleIndex=prefs.getInt("weizhipianyi", 0);
		customFontPath=prefs.getString("zitilujing","");
		builtinFont=prefs.getString("neizhiziti","");
		autoFontSize=prefs.getInt("zishiyingdezitidaxiao", 0);
		fontMode=prefs.getInt("fontmod2",0);
		glowEnabled=prefs.getBoolean("faguangzikaiguan",false);
		nightBrightness=prefs.getInt("yeliangdu", 20);
		// When no value is stored, the default is the screen brightness at the moment this line
		// runs.
		dayBrightness=prefs.getInt("riliangdu", getScreenBrightness(this));
		hasExtraOptions=prefs.getBoolean("zhebgjishiqianzhi",false);
		agreementRead=prefs.getBoolean("xieyiyidu",false);
		tutorialRead=prefs.getBoolean("jiaochengyidu",false);
		blinkSeparator=prefs.getBoolean("maohaoshanshuo",false);
		showWeekday=prefs.getBoolean("didasheng",false);
		// These fields are declared further down, but their initialisers run before onCreate, so
		// the stored values replace them.
		lockScreenDisplay=prefs.getBoolean("suopingxianshi",false);
		flagV=prefs.getBoolean("dengkuanxiufu",false);
		//未同意协议时显示用户协议和隐私政策
		if(!agreementRead){
		    LayoutInflater dialogView = getLayoutInflater();
	        View view = dialogView.inflate(R.layout.e, (ViewGroup) null);
	        TextView textView1 = (TextView) view.findViewById(R.id.o);
	        TextView textView2 = (TextView) view.findViewById(R.id.n);
	        textView1.setClickable(true);
	        textView2.setClickable(true);
	        textView2.setOnClickListener(new UserAgreementListener(this)); 
	        textView1.setOnClickListener(new PrivacyPolicyListener(this));
	        //显示对话框
	        new AlertDialog.Builder(this)
	                .setTitle("用户协议和隐私政策")
	                .setView(view)
	                .setCancelable(false)
	                .setPositiveButton("同意", new AgreeClickListener(this))
	                .setNegativeButton("不同意", new ExitClickListener(this))
	                .create().show();
		}
		if (randomPosEnabled){
			startSlideAnimation();
		}
		//日期和星期格式
		fullFormat = dateFormat + " " + timeFormat;
		//如果开启了农历日期分行
		if (lineBreakEnabled){
			// 1 is LinearLayout.VERTICAL. The separator is emptied because each part gets its own
			// line.
			orientationLayout.setOrientation(1);
			separator="";
		}

		// SoundPool.Builder exists only from API 21. Both branches allow 10 streams on the music
		// stream.
		if (Build.VERSION.SDK_INT >= 21) {
			SoundPool.Builder builder = new SoundPool.Builder();
			builder.setMaxStreams(10);
			AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
			attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
			AudioAttributes audioAttributes = attributesBuilder.build();
			builder.setAudioAttributes(audioAttributes);
			soundPool = builder.build();
		} else {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		}
		soundId = soundPool.load(this, R.raw.c, 1);
		// A static flag set elsewhere makes exactly one onCreate skip the saved orientation, and
		// it is reset here.
		if (!forcedOrientation){
			if (orientationMode.equals("sensor")){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);}
			if (orientationMode.equals("heng")){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
			if (orientationMode.equals("shu")){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);}
		}else{
			forcedOrientation=false;
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// The default is "shu". Only a strictly wider screen counts as "heng", so a square screen
		// stays "shu".
		if (screenWidth > screenHeight) {
			orientation = "heng";
		}
		applyTextSizes();
		if (orientation.equals("heng")){
			// In landscape, "weizhipianyi" becomes the top margin of the button panel.
			layoutParams.setMargins(0, lastStyleIndex, 0, 0);
			buttonPanel.setLayoutParams(layoutParams);
		}
		if (batteryVisible){
			batteryText.setVisibility(View.VISIBLE);}
		else{
			batteryText.setVisibility(View.GONE);}
		// Any mode value other than "ri" is treated as night: half opacity and night brightness.
		if (dayNightMode.equals("ri")){
			hourText.setAlpha(1f);
			dateLabel.setAlpha(1f);
			dateText.setAlpha(1f);
			dotText.setAlpha(1f);
			try{setScreenBrightness(this,dayBrightness);}catch(Exception e){}
		}else{
			hourText.setAlpha(0.5f);
			dateLabel.setAlpha(0.5f);
			dateText.setAlpha(0.5f);
			dotText.setAlpha(0.5f);
			try{setScreenBrightness(this,nightBrightness);}catch(Exception e){}}
		if (! dateVisible)
		{dateLabel.setVisibility(View.GONE);
			dotText.setVisibility(View.GONE);}
		else{dateLabel.setVisibility(View.VISIBLE);
			dotText.setVisibility(View.VISIBLE);}
		// Runs after the dateVisible branch, so a non-Chinese locale hides dotText whatever that
		// setting is.
		if (! isChineseLocale(this)){dotText.setVisibility(View.GONE);}
		if (!animateEnabled){
			dateText.setVisibility(View.GONE);
			animateEnabled=false;}
		else
		{dateText.setVisibility(View.VISIBLE);}
		//设置字体颜色
		setTextColorHex(textColor);
		//设置背景色
		rootLayout.setBackgroundColor(Color.parseColor(backgroundColor));
		//颜色渐变01
		if (gradient1Enabled){
			// If both gradient options are stored as on, the first one wins and the second block
			// is skipped.
			altOptionSelected=false;
			startColorAnimations();
		}
		if (altOptionSelected){
			gradient1Enabled=false;
			// The animators are null unless startColorAnimations ran, so cancel() can throw; the
			// catch absorbs that.
			try {
				animator1.cancel();
				animator3.cancel();
				animator4.cancel();
				animator2.cancel();
			} catch (Exception e) {}
		}
		if(blinkSeparator){
			saveTextAndSync();}
		//校验不通过则关闭
		String a=verifyPrefix+changelog+channelDisabledMessage;
		// Characters 3 to 5 of the MD5 hex of the three joined strings must equal defaultCode.
		// Changing any of those strings changes the hash and closes the activity.
		if (!md5Hex(a).substring(3,6).equals(defaultCode))
		{showFrame=false;finish();}
		checkSignature();
		ExitDelayRunnable runnable = new ExitDelayRunnable(this);
		new Thread(runnable).start();
		hourText.setOnLongClickListener(new ModeLongClickListener(this));
		dateText.setOnLongClickListener(new ModeLongClickDuplicateListener(this));
		registerBatteryReceiver();
		if (!tutorialRead){}
		if (orientation.equals("heng")){
			// Only on the first landscape launch: size 500 is tried and 220 is used if that
			// throws. The flag is stored as false so this runs once.
			if(firstLaunch){
				try {
					hengFontSize=500;
					hourText.setTextSize(hengFontSize);
					applyTypeface();
					setupLayoutListener();
				} catch (Exception e){
					hengFontSize=220;
					 hourText.setTextSize(hengFontSize);
				}
				firstLaunch=false;
				prefsEditor.putBoolean("isshoucianzhuang",false);
				prefsEditor.commit();
			} else{
				applyTypeface();
			}}

		if (orientation.equals("shu")){
			// A custom background is used only if the path is set and the file exists. The decoded
			// bitmap is cached in instance fields, so a recreated activity decodes it again.
			if ((! customPath.equals(""))&&( new File(customPath).exists())){
				if (cachedBitmap == null) {
					cachedBitmap = BitmapFactory.decodeFile(customPath);
				}
				if (backgroundDrawable == null) {
					backgroundDrawable = new BitmapDrawable(getResources(), cachedBitmap);
				}
				rootLayout.setBackground(backgroundDrawable);

			}}
		if (orientation.equals("heng")){
			if ((! customPath2.equals(""))&&( new File(customPath2).exists())){
				if (cachedBitmapAlt == null) {
					cachedBitmapAlt = BitmapFactory.decodeFile(customPath2);
				}
				if (foregroundDrawable == null) {
					foregroundDrawable = new BitmapDrawable(getResources(), cachedBitmapAlt);
				}
				rootLayout.setBackground(foregroundDrawable);
			}}
		if (glowEnabled){
			new AlphaPulseThread(this).start();
		}

		runStartupCheck();
		// alphaValue starts at 0, so runStartupCheck must set it to 1 or the process exits here.
		if(alphaValue!=1){
			System.exit(0);}
		if (lockScreenDisplay){
			//锁屏时显示
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		}
		DelayedLayoutRunnable delayedTask = new DelayedLayoutRunnable(this);
		new Thread(delayedTask).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Volume keys pause the background music if it is playing, then change the music stream
		// volume. Returning true keeps the default key handling from also running.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			if (isPlaying){
				isPlaying = false;
				bgMusicPlayer.pause();}
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audioManager.adjustStreamVolume(
					AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			return true;}
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			if (isPlaying){
				isPlaying = false;
				bgMusicPlayer.pause();}
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audioManager.adjustStreamVolume(
					AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			return true;}
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			BackKeyTask backTask = new BackKeyTask(this);
			new Thread(backTask).start();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The menu panel is opened on key release and the event is consumed.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			showMenuPanel(ampmText);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	boolean flagT=false;
	boolean flagV=false;
	boolean lockScreenDisplay=false;
	@Override
	protected void onResume() {
		super.onResume();
		// A pending slide animation plays once on resume, then the request is cleared.
		if (defaultStyleIndex == 1){
			playSlideAnimation();
			defaultStyleIndex=0;
		}
		flagT=false;
	}
	@Override
	protected void onUserLeaveHint(){
		super.onUserLeaveHint();
		// flagT is true after the user leaves by home or recents and is cleared again in onResume.
		flagT=true;}
public void verifyApp(){
	String c = getAppName(this);
	// The first three hex characters of the app name's MD5 must match one of two prefixes, or the
	// process exits. A failed check on the resource string below only clears showFrame.
	if (!(md5Hex(c).substring(0,3).equals("fbc")|md5Hex(c).substring(0,3).equals("977")))
	{setContentView((View) null);
		System.exit(0);}
	String s=getString(R.string.b);
	String s1=s;
	if (!(md5Hex(s1).substring(0,3).equals("fbc")|md5Hex(s).substring(0,3).equals("977")))
	{showFrame=false;}
}
public int getScreenWidth() {
	Point outSize = new Point();
	// getSize reports the app's display area, which can be smaller than the physical screen.
	getWindowManager().getDefaultDisplay().getSize(outSize);
	return outSize.x;
}

public int getScreenHeight() {
	Point outSize = new Point();
	getWindowManager().getDefaultDisplay().getSize(outSize);
	return outSize.y;
} 

public void createBackgroundTask() {
	backgroundTask =new TimeTickTask(this);
}

protected void showFontSizeDialog() {
	LayoutInflater inflater = LayoutInflater.from(this);
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	// The dialog fields show the current values. The order here must match the ids read back by
	// the confirm listener.
	View dialogView = inflater.inflate(R.menu.aq, (ViewGroup) null);
	editTextA = (EditText) dialogView.findViewById(R.id.a6r);
	editTextB = (EditText) dialogView.findViewById(R.id.a6s);
	checkBox = (CheckBox) dialogView.findViewById(R.id.a6t);
	fontBlock = (LinearLayout) dialogView.findViewById(R.id.a6u);
	offsetXInput = (EditText) dialogView.findViewById(R.id.a6v);
	inputFieldF = (EditText) dialogView.findViewById(R.id.a6w);
	inputFieldG = (EditText) dialogView.findViewById(R.id.a6x);
	hengSecondSizeField = (EditText) dialogView.findViewById(R.id.a6y);
	hengGongliSizeField = (EditText) dialogView.findViewById(R.id.a6z);
	hengNongliSizeField = (EditText) dialogView.findViewById(R.id.a70);
	editTextA.setText(moveSpeed+"");
	editTextB.setText(hengFontSize+"");
	offsetXInput.setText(shuSecondSize+"");
	inputFieldF.setText(heightValue+"");
	inputFieldG.setText(layoutStyle+"");
	hengSecondSizeField.setText(hengSecondSize+"");
	hengGongliSizeField.setText(hengGongliSize+"");
	hengNongliSizeField.setText(hengNongliSize+"");
	checkBox.setOnClickListener(new ToggleVisibilityListener(this));
	builder.setTitle("字体大小设置:");
	builder.setView(dialogView);
	builder.setPositiveButton("确定", new SettingsConfirmListener(this));
	builder.setNegativeButton("取消", new NoOpCancelListener(this));
	builder.show();
}

public void playSlideAnimation() {
	animationView.setVisibility(View.VISIBLE);
	// 创建 AnimationDrawable 用于逐帧动画
	AnimationDrawable animationDrawable = new AnimationDrawable();
	int[] drawables = { R.drawable.i, R.drawable.j };
	for (int i = 0; i < drawables.length; i++) {
		Drawable drawable = getResources().getDrawable(drawables[i]);
		int duration = 100; // 每一帧的持续时间
		// 添加每一帧到 AnimationDrawable
		animationDrawable.addFrame(drawable, duration);
	}
	animationDrawable.setOneShot(false);// 循环播放
	animationView.setBackground(animationDrawable); // 将 AnimationDrawable 设置为 ImageView 的背景
	animationDrawable.start();
	// The view moves from y=500 to y=-1800 px, 2300 px in 5000 ms, about 0.46 px per ms.
	TranslateAnimation translateAnimation = new TranslateAnimation(
			0, // fromXDelta
			0, // toXDelta
			500, // fromYDelta
			-1800 // toYDelta
	);
	translateAnimation.setDuration(5000);
	animationView.setAnimation(translateAnimation);
	translateAnimation.setFillEnabled(false);
	translateAnimation.setFillAfter(false);
	// With a repeat count of 0 the animation plays once, so REVERSE has no effect.
	translateAnimation.setRepeatMode(Animation.REVERSE);
	translateAnimation.setRepeatCount(0);
	translateAnimation.startNow();
	translateAnimation.setAnimationListener(new AnimationHider(this));
}
public void setbai(View v){textColor="#ffffff";saveColor();}
public void setcaihong(View v){textColor="#fffff1";saveColor();}
public void setcheng(View v){textColor="#ff8a00";saveColor();}
public void setfen(View v){textColor="#ffc0cb";saveColor();}
public void sethong(View v){textColor="#FF1E3F";saveColor();}
public void sethuang(View v){textColor="#ffcc00";saveColor();}
public void setlan(View v){textColor="#3e70fe";saveColor();}
public void setlv(View v){textColor="#1cf500";saveColor();}
public void setmei(View v){textColor="#ff3b9d";saveColor();}
public void setqing(View v){textColor="#00ffcc";saveColor();}
public void setzi(View v){textColor="#f300ff";saveColor();}
public void setzidingse(View v){
	EditText input = new EditText(this);
	input.setFocusable(true);
	// The input is prefilled with the stored color, not the textColor field.
	String color = prefs .getString("yanse1", "#ffffff");
	input.setText(color);
	new AlertDialog.Builder(this)
	.setTitle("输入颜色代码:")
	.setView(input)
	.setNegativeButton("取消", null)
	.setPositiveButton("确定", new ColorInputListener(this,input))
	.create().show();
}
public void suo(View v){
	// The lock only toggles in "sensor" mode. orientationLocked is static, so its state outlives
	// activity recreation.
	if (orientationMode.equals("sensor")){
		if (orientationLocked.equals("no")){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
			Toast.makeText(this,"屏幕方向已临时锁定，如需永久锁定请在菜单里设置", Toast.LENGTH_SHORT).show();
			orientationLocked="yes";
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			Toast.makeText(this,"已解除方向锁定", Toast.LENGTH_SHORT).show();
			orientationLocked="no";}}}

public void tan(View v){
	// Nothing happens unless showFrame is set. Action 0 opens the menu, 1 closes the activity, and
	// 2 or any other value does nothing.
	if (showFrame){
		if (clickAction == 0){
			showMenuPanel(ampmText);
		} else if (clickAction == 1){
			finish();
		} else if (clickAction == 2){}
	}}
}
