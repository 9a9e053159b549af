/*
 * Runs a full-screen clock that keeps the screen on: ClockUpdater reposts itself on the
 * main-thread handler every second, writes the date, hour-minute and seconds into their views,
 * fills the lunar line and asks for one battery reading. onCreate restores the saved font size,
 * text colour and three trigger times from the "test" preferences, and the options menu with
 * FontSizeListener and ColorSettingListener changes and saves them. On each tick the hour-minute
 * text is compared with the saved times to dim or restore the views or to start a MyThread alarm.
 * The static xs flag links the tick, the alarm thread and ganb: the tick sets it to 1, and ganb or
 * the alarm's own two-minute limit sets it back to 0, which stops the ringing.
 */
package com.mycompany.nordelin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import unnamed.LogCatBroadcaster;

public class MainActivity extends Activity {
	String shuru;
	int shuru2;
	/**
	 * Made anew each time the reminder fires, as a Thread object can be started only once.
	 */
	MyThread alarmThread;
	private TextView textview01;
	private TextView textview02;
	private TextView textview03;

	private String time;
	private String DEFAULT_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss EEEE";

	private TextView tv4;
	private TextView tv5;
	int pdbo=2;
	/**
	 * Starts at 1 and is set to 2 in onCreate when the screen is wider than tall; FontSizeListener
	 * applies and saves a size only while it is 2.
	 */
	int pd=1;
	/**
	 * 1 while the views are fully opaque, 2 while they are at half alpha; the menu toggle and the
	 * timed switches share it, so the toggle always flips from whatever state the timer last set.
	 */
	int ms=1;
	static int sw;
	static int sh;
	 /**
	  * 1 while the date and lunar lines are visible, 2 while they are gone.
	  */
	 int pdrq=1;
	String guanyu="关于 简黑时钟v4.9";
	String shuoming=" ========\n‖关于软件‖\n ========\n\n1.本软件默认已开启屏幕常亮(也就是说禁止了系统的自动休眠和自动锁屏),如需取消常亮您可以手动锁屏或按返回键退出本软件即可。\n\n2.当手机旋转时本软件亦可横屏使用。\n\n3.点击时间的数字可以不用菜单键而直接呼出控制菜单。\n\n4.如有问题或建议请给我邮件:feedback@mail.example \n\n5.本软件完全免费，并承诺永久免费，且永不添加广告。如果您对软件满意，可以考虑给我一些捐赠，支付宝:donate@mail.example \n\n6.版权归作者所有,请勿在未得到本人允许或授权的情况下私自改动本程序或用作商业用途。";
	static String zzhe="张三";
	static String zzhe1="没错！软件作者就是:";
	String zhenme=getmd5("cao");
	String gengxin="v4.9 颜色设置由之前的单次有效调整为可以保存设置。\n\nv4.63 修复了定点提醒重启软件之后失效的bug\n\nv4.62 终于修复了从3.2版到4.61版之间的所有版本的这个bug:(频繁旋转屏幕切换横竖屏的过程中，总有一定的几率会导致软件fc,也就是说软件会报错并异常退出)。\n\nv4.61 将定点提醒功能的默认响铃持续时间从无限调至两分钟。修复了4.6版本软件在不重启的情况下持续运行超过69年就会fc的bug。\n\nv4.6 添加了定点提醒的功能。修改了菜单布局增加更多设置的子菜单。修复了设置字体大小时输入异常字符导致的程序fc。修复了定时模式设置的时间到达时无法手动切换模式的问题。\n\n v4.31 增大了横屏农历字体大小，调整为与公历字体大小一致。\n\nv4.3 定时模式的功能由4.21版的精确到小时调整成可设置精确到分钟。\n\nv4.21 添加了自动进入夜间模式和自动进入日间模式的功能，用户可自定义进入的时间！\n\nv4.0 农历来啦！添加了农历显示！\n\nv3.91 支持了日期隐藏之后的还原，无需再次重启软件。\n\nv3.9 优化了夜间模式,10种颜色均可调至夜间模式，并支持了从夜间模式返回至日间模式无需重启软件。\n\nv3.8 修复了3.5-3.7版本第一次点按时间不弹出菜单的bug,并为使用虚拟按键的手机用户优化了隐藏虚拟按键的方法，隐藏按键控制更自由。\n\nv3.7 增加了隐藏日期的菜单按钮,增加了更多的颜色选择。\n\nv3.6 将权利赋予用户，增加了用户自定义字体大小的功能。由于安卓机型众多，排版布局不容易兼容，将字体大小设置权利赋予用户，拓展了软件排版布局的兼容性！\n\nv3.5 增加了隐藏华为魅族等手机屏幕下方虚拟按键功能。(由于没有真机测试，此功能不保证能用，有问题请给我邮件反馈)。\n\nv3.3 增加了点击中间的时间也可以弹出菜单的代码，以弥补有些手机菜单键无效的bug。\n\nv3.2 增加了横屏时右上角电量显示\n\nv3.1 优化了3.0的布局代码\n\nv3.0重新设计了布局文件，使支持所有分辨率、屏幕大小的手机。请记住我们3.0版本的宣传语:没有不兼容，只有最兼容！\n\nv2.7 重新设计了图标\n\nv2.6 加入了设置颜色的功能，颜色设置单次有效，重启软件后变回白色。\n\nv2.3 修改横屏方式从[跟随系统]改为[跟随重力感应器]。\n\nv2.2 修改了横屏布局文件，横屏后超大字体显示时间。\n\nv2.1 加入了菜单。\n\nv2.0 将秒数字体缩小到右下角。";
	  String buyaopojie="\u59b2\u67ac\u4f50\u773b\u5200\u4eb6\u8fe9\u4eab\u5b67\uff3c\u8bc4\u663e\u4f50\u6b53\u5718\u8be5\u56ce\u4fde\u6509\u6226\u8035\u53fd\u7f26\u8be1\u6221\u76b4\u7a3b\u5ebf\u3032\u5917\u5b86\u90cd\u4e3d\u5b89\u6623\uff3c\u8bc7\u5c3a\u91fd\u5283\u5298\u6220\u67ac\u3032\u8c12\u8c12\u6098\u76b4\u7436\u89d3";
	  /**
	   * Rebuilt on every tick as the date plus weekday; this initial text shows only until the
	   * first tick runs.
	   */
	  String a="2016-01-01";
	  /**
	   * Just the yyyy-MM-dd part of the current time, which nonglih compares against its fixed
	   * dates.
	   */
	  String a1="2";
	  String nl="日期错误或不支持";

/**
 * jy2 and jy3 each keep the first three hex digits of an MD5 of a text field.
 */
String jy2=this.getmd5(gengxin).substring(0, 3);
String jy3=this.getmd5(guanyu).substring(0,3);
	/**
	 * Expected prefix that onCreate compares with jy1.
	 */
	String xx="54d";
	String xx2="hgf";
	String xx3="244";
	String sm2=shuoming+"\n\n ========\n‖更新日志‖\n ========\n\n"+gengxin;
	String sm3=sm2+guanyu+zzhe+zzhe1;
/**
 * Declared after sm2 and sm3 because instance initializers run in textual order; placed earlier,
 * sm3 would still be null and getmd5 would throw.
 */
String jy1=this.getmd5(sm3).substring(0,3);

	/**
	 * One digest shared by every getmd5 call; if getInstance fails it stays null and each later
	 * getmd5 call, including the field initializers above, throws NullPointerException.
	 */
	private static MessageDigest md5 = null;
    static {
    try {
            md5 = MessageDigest.getInstance("MD5");
    } catch (Exception e) {     
            System.out.println(e.getMessage());
    }
    }
    /**
     * Hashes the platform-default bytes of the text and returns 32 lowercase hex digits, two per
     * digest byte.
     */
    public static String getmd5(String plainText) {
    byte[] secretBytes = null;
    secretBytes = md5.digest(plainText.getBytes());
    StringBuilder md5code = new StringBuilder(40);
    for (int i = 0; i < secretBytes.length; i++) {
    // A byte below 0x10 has a zero high nibble and toHexString gives one digit, so a "0" is added
    // first: 0x0A becomes "0a", while 0xF3 becomes "f3" unchanged.
    if ((secretBytes[i] & 0xFF) >> 4 == 0) {
    md5code.append("0").append(Integer.toHexString(secretBytes[i] & 0xFF));
    } else {
    md5code.append(Integer.toHexString(secretBytes[i] & 0xFF));
    }
    }
    return md5code.toString();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		LogCatBroadcaster.start(this);//这句重要日志
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since the framework rejects window features requested
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
				   WindowManager.LayoutParams.FLAG_FULLSCREEN );//隐藏任务栏,FLAG_FULLSCREEN 
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
	  WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  		   //取消自动暗屏KEEP
		setContentView(R.layout.main);

		setContentView(R.layout.main);

		textview01 = (TextView) findViewById(R.id.textview01);
		textview02 = (TextView) findViewById(R.id.textview02);
		textview03 = (TextView) findViewById(R.id.textview03);
		tv4= (TextView) findViewById(R.id.tv4);
		tv5= (TextView) findViewById(R.id.tv5);
		
textview02.setClickable(true);//让点中间数字可以直接弹出菜单
textview01.setClickable(true);

		// The first tick runs once onCreate returns and the main thread's queue reaches it; after
		// that the tick schedules itself.
		handler.post(updateThread);
			//获取屏幕分辨率以判断横竖屏
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		 sw = dm.widthPixels; // 获取分辨率宽度
		 sh = dm.heightPixels; // 获取分辨率高度
		// Landscape is judged once here from the pixel size of the display.
		if(sw>sh){pd=2;}

		// Every setting lives in the "test" preferences file; an absent key comes back as an empty
		// string.
		SharedPreferences settings = getSharedPreferences("test", 0); 
		String name = settings.getString("name", "");  
		 yetime6=settings.getString("yetime", "");
		 ritime6=settings.getString("ritime", "");
		 txshuru3=settings.getString("txshuru", "");
		 yanse=settings.getString("yanse", "");
		 // An empty stored time becomes "0", which can never equal a five-character hour-minute
		 // text, so that timed switch stays off.
		 if(yetime6.equals("")){
		 yetime6="0";
		 }
		 if(ritime6.equals("")){
		 ritime6="0";
		 }
// Each known colour word sets the same colour on the date, time, seconds and lunar views; any
// other word, including the empty default, leaves the layout's colours.
String zmr=yanse;
if(zmr.equals("灰")){
	textview02.setTextColor(Color.GRAY);
	 textview01.setTextColor(Color.GRAY);
	textview03.setTextColor(Color.GRAY);
	tv5.setTextColor(Color.GRAY);
}else if(zmr.equals("白")){
	textview02.setTextColor(Color.WHITE);
	 textview01.setTextColor(Color.WHITE);
	textview03.setTextColor(Color.WHITE);
	tv5.setTextColor(Color.WHITE);
}else if(zmr.equals("黄")){
	textview02.setTextColor(Color.YELLOW);
	 textview01.setTextColor(Color.YELLOW);
	textview03.setTextColor(Color.YELLOW);
	tv5.setTextColor(Color.YELLOW);
}else if(zmr.equals("绿")){
	textview02.setTextColor(Color.GREEN);
	 textview01.setTextColor(Color.GREEN);
	textview03.setTextColor(Color.GREEN);
	tv5.setTextColor(Color.GREEN);
}else if(zmr.equals("蓝")){//蓝 
	textview02.setTextColor(0xff4d4dff);
	 textview01.setTextColor(0xff4d4dff);
	textview03.setTextColor(0xff4d4dff);
	tv5.setTextColor(0xff4d4dff);
}else if(zmr.equals("粉")){//粉 
	textview02.setTextColor(0xffffc0cb);
	 textview01.setTextColor(0xffffc0cb);
	textview03.setTextColor(0xffffc0cb);
	tv5.setTextColor(0xffffc0cb);
}else if(zmr.equals("紫")){//紫 
	textview02.setTextColor(0xffff00ff);
	 textview01.setTextColor(0xffff00ff);
	textview03.setTextColor(0xffff00ff);
	tv5.setTextColor(0xffff00ff);
}else if(zmr.equals("青")){//青
	textview02.setTextColor(0xff00ffff);
	 textview01.setTextColor(0xff00ffff);
	textview03.setTextColor(0xff00ffff);
	tv5.setTextColor(0xff00ffff);
}else if(zmr.equals("红")){//红
	textview02.setTextColor(0xffff0000);
	 textview01.setTextColor(0xffff0000);
	textview03.setTextColor(0xffff0000);
	tv5.setTextColor(0xffff0000);
}else if(zmr.equals("橙")){
	textview02.setTextColor(0xffff7f00);
	 textview01.setTextColor(0xffff7f00);
	textview03.setTextColor(0xffff7f00);
	tv5.setTextColor(0xffff7f00);
}
		 
		//.matches("[0-9]+")用来判断字符串是否为数字
		if ((name.matches("[0-9]+")&(sw>sh))) 
		{
		int currentSize = Integer.parseInt(name);
			textview02.setTextSize(currentSize);
		}
		
// When the computed prefix differs from xx, each character of buyaopojie is XORed with 48, the
// result is shown as a toast and the activity finishes.
if(!jy1.equals(xx)){
	char[] ab = buyaopojie.toCharArray();
	for(int j = 0; j < ab.length; j++){
	ab[j] = (char) (ab[j] ^ 48);
	 }
	Toast.makeText(this,new String(ab), 1).show();
	this.finish();
}
if(!jy2.equals(xx2)){
}
if(!jy3.equals(xx3)){
}
	
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The tick reposts itself, so it is removed here or it outlives the screen.
		handler.removeCallbacks(updateThread);
	}

	/**
	 * Registers a fresh receiver on each call; the battery broadcast is sticky, so its last value
	 * is delivered right after registering.
	 */
	private void batteryLevel() {
		BroadcastReceiver batteryReceiver=new BatteryReceiver();
		 IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED); 
		   registerReceiver(batteryReceiver, intentFilter); 
	}

	   class BatteryReceiver extends BroadcastReceiver { 
	       @Override 
	       public void onReceive(Context context, Intent intent) { 
	           try { 
	        	 // Unregistering first means each registration yields a single reading, so the
	        	 // once-a-second calls do not pile up receivers.
	        	 context.unregisterReceiver(this); 
	               int current = intent.getIntExtra("level", -1);// 获得当前电量 
	               int total = intent.getIntExtra("scale", -1);// 获得总电量 
	               int percent = -1;
	               if (current >= 0 && total > 0) // 计算当前电池的百分比
	               {
	                   // Integer percent of level over scale, for example level 37 with scale 50
	                   // gives 3700 / 50 = 74; a missing extra leaves -1 and shows "-1%".
	                   percent = current * 100 / total;
	               } 
	            tv4.setText("     "+percent +"%"); 
	           } catch (Exception e) {
	            	tv4.setText("获取电量失败，尝试重新旋转屏幕"); 
	           } 
	       }  
	   }; 

	/**
	 * Built while the activity is constructed on the main thread, so posted runnables run there
	 * and may touch the views.
	 */
	Handler handler = new Handler();
	Runnable updateThread = new ClockUpdater();

	class ClockUpdater implements Runnable {
		@Override
		public void run() {
			// Rescheduling before the work means the next tick is timed from now, not from after
			// the formatting and lookups below.
			handler.postDelayed(updateThread, 1000);
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					DEFAULT_TIME_FORMAT);
			// A new formatter on each tick yields text such as "2016-01-12 08:30:45 " followed by
			// the locale's weekday name.
			time = dateFormat.format(Calendar.getInstance().getTime());
	// Characters 0 to 9 are the date, and 19 to 22 are the space before the weekday plus its first
	// three characters.
	a=time.substring(0, 10)+time.substring(19, 23);
a1=time.substring(0, 10);
    String yue=time.substring(11, 13);
	// Characters 11 to 15 are "HH:mm", the form the saved trigger times are compared against.
	String ri=time.substring(11, 16);
	// Characters 17 and 18 are the seconds, so the "00" checks below match only the tick at the
	// start of the minute.
	String fen=time.substring(17, 19);
	String miao=time.substring(17, 19);
	textview01.setText(a);
	textview02.setText(ri);
	textview03.setText(miao);
	// While the alarm rings, the date line is replaced by a prompt to tap and silence it.
	if(xs==1){textview01.setText("点我关闭闹铃声音");}

		Calendar calendar = Calendar.getInstance();
	 calendar.setTimeZone(TimeZone.getDefault());
	 com.nordelin.LunarDate lunar = new com.nordelin.LunarDate();
	 lunar.setSolarDate(calendar);
	   tv5.setText(new StringBuilder().append("  "+lunar).toString());//显示农历
	   batteryLevel();
		// At the saved day time the views return to full alpha and ms to 1; the night check
		// follows, so if both times are equal, night mode wins.
		if(ri.equals(ritime6)&(fen.equals("00"))){
			textview02.setAlpha(1.0f);
		 textview01.setAlpha(1.0f);
		textview03.setAlpha(1.0f);
		tv5.setAlpha(1.0f);
		ms=1;
		}
	if(ri.equals(yetime6)&(fen.equals("00"))){
		textview02.setAlpha(0.5f);
	 textview01.setAlpha(0.5f);
	textview03.setAlpha(0.5f);
	tv5.setAlpha(0.5f);
	ms=2;
	}	
		
	// Each match starts a new MyThread, because a Thread object can run only once.
	if(ri.equals(txshuru3)&(fen.equals("00"))) {
	alarmThread=new MyThread(MainActivity.this);//实例化一个闹铃线程
	alarmThread.start();
	xs=1;
	}
	
	}


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		//点手机menu键弹出菜单
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	/**
	 * Opens the same options menu the menu key shows.
	 */
	public void tan(View v){
		openOptionsMenu();//点id=“textview02”弹出菜单
	}

	/**
	 * xs is 1 while an alarm rings and 0 otherwise; static, so MyThread and every instance see one
	 * value.
	 */
	static int xs=0;
	/**
	 * These three hold the alarm, night and day times as "HH:mm" text and are reloaded from
	 * preferences in each onCreate.
	 */
	static String txshuru3;
	static String yetime6;
	static String ritime6;
	static int wocc=1;
	private String yanse;

	
@Override
public boolean onOptionsItemSelected(MenuItem item) {

	switch (item.getItemId()) {
	case R.id.xnj:
		        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);//隐藏虚拟按键
		return true;
		
	// The target activity is looked up by class name at run time, and a missing class is rethrown
	// as NoClassDefFoundError.
	case R.id.tixing:
		try
		{
			startActivity(new Intent(this,
			Class.forName("com.nordelin.ReminderActivity")));
		}
		catch(ClassNotFoundException e)
		{
			String s=e.getMessage();
			throw new NoClassDefFoundError(s);
		}
		return true;	 
		
	case R.id.qita:
		try
		{
			startActivity(new Intent(this,
			Class.forName("com.nordelin.NightModeTimerActivity")));
		}
		catch(ClassNotFoundException e)
		{
			String s=e.getMessage();
			throw new NoClassDefFoundError(s);
		}
		return true;	

	// Hides or restores the date and lunar lines together, using pdrq to remember which.
	case R.id.rq:
		if(pdrq==1){
			textview01.setVisibility(View.GONE);
			 tv5.setVisibility(View.GONE);
			 pdrq=2;
		}
			 else{
				 textview01.setVisibility(View.VISIBLE);
				 tv5.setVisibility(View.VISIBLE);
				 pdrq=1;
		 }
		return true;

	// The number-only field starts at 230; FontSizeListener applies the entry only in landscape.
	case R.id.zt:final EditText inputServer = new EditText(this);

		inputServer.setText("230");inputServer.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("输入要设置的字体大小").setIcon(
				android.R.drawable.ic_dialog_info).setView(inputServer)
		.setMessage("(该设置仅对横屏时有效)。请输入纯数字，数值越大字越大。程序默认字体大小为230，如果字体太大导致时间显示不全请试着减小字体大小。")
		.setPositiveButton("确定", new FontSizeListener(inputServer));
		builder.setNegativeButton("取消", null);
		builder.show();		
		return true;
// The typed colour word is saved as is; only the words ColorSettingListener recognises change the
// views.
case R.id.ys:
	
	final EditText inputServer1 = new EditText(this);

	inputServer1.setText("白");
	
	AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
	builder1.setTitle("输入要设置的字体颜色").setIcon(
			android.R.drawable.ic_dialog_info).setView(inputServer1)
	.setMessage("请输入一个字代表颜色，如'白'黄'绿'蓝'紫'粉'红'橙'青'灰'。(输入其他字符无效)。")
	.setPositiveButton("确定", new ColorSettingListener(inputServer1));
	builder1.setNegativeButton("取消", null);
	builder1.show();		
	
		return true;
		
case R.id.guanyu:
	 new AlertDialog.Builder(this).setTitle(guanyu)
		.setMessage(sm2)
		.setPositiveButton("确定", new AboutDialogListener()).create().show();
    return true;
case R.id.tuichu:
	this.finish();
    return true;//退出
	// Flips between full and half alpha on all four text views, using the ms state shared with the
	// timed switches.
	case R.id.abz://切换半透明(夜间)模式
if(ms==1){
		textview02.setAlpha(0.5f);
		 textview01.setAlpha(0.5f);
		textview03.setAlpha(0.5f);
		tv5.setAlpha(0.5f);
		ms=2;
		}else{
			textview02.setAlpha(1.0f);
		 textview01.setAlpha(1.0f);
		textview03.setAlpha(1.0f);
		tv5.setAlpha(1.0f);
		ms=1;
			}
	return true;
		 default:
					return super.onOptionsItemSelected(item);}
	}
	
	class AboutDialogListener implements android.content.DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			//仅关闭对话框
		}
	}
	
	  class FontSizeListener implements DialogInterface.OnClickListener {
		  private final MainActivity activity;
		  private final EditText input;
			 
		   /**
		    * Keeps the dialog's field and the enclosing activity so onClick can read the entry and
		    * change textview02.
		    */
		   FontSizeListener(EditText inputServer) {
		      this.input = inputServer;
		      this.activity = MainActivity.this;
		   }
		   @Override
		   public void onClick(DialogInterface dialog, int which) {
		      String name = input.getText().toString();
		      int currentSize;
		      try {
		    	  // Empty text or a number outside the int range throws here, and the click is
		    	  // ignored.
		    	  currentSize = Integer.parseInt(name);
		      } catch (NumberFormatException e) {
		    	  return;//空输入或数字过大时忽略
		      }
		      // In portrait nothing is applied or saved, matching onCreate, which restores the
		      // size only in landscape.
		      if(activity.pd==2)
		      { 
		    	  activity.textview02.setTextSize(currentSize);
		      
		      SharedPreferences pref = activity.getSharedPreferences("test", 0); 
		      SharedPreferences.Editor editor = pref.edit(); 
		      editor.putString("name", name);
		      editor.commit();
		   } }
	}
	  class ColorSettingListener implements DialogInterface.OnClickListener {
		  private final MainActivity activity;
		  private final EditText input;
		   ColorSettingListener(EditText inputServer) {
		      this.input = inputServer;
		      this.activity = MainActivity.this;
		   }
		   /**
		    * Saves the word before matching it, so an unknown word is still stored but changes no
		    * colours now or at the next start.
		    */
		   @Override
		   public void onClick(DialogInterface dialog, int which) {
			  
		      String yy = input.getText().toString();

		      SharedPreferences pref1 = activity.getSharedPreferences("test", 0); 
		      SharedPreferences.Editor editor = pref1.edit(); 
		      editor.putString("yanse", yy);
		      editor.commit();

		    
					String zmr=yy;
					if(zmr.equals("灰")){
						activity.textview02.setTextColor(Color.GRAY);
						 activity.textview01.setTextColor(Color.GRAY);
						activity.textview03.setTextColor(Color.GRAY);
						activity.tv5.setTextColor(Color.GRAY);
					}else if(zmr.equals("白")){
						activity.textview02.setTextColor(Color.WHITE);
						 activity.textview01.setTextColor(Color.WHITE);
						activity.textview03.setTextColor(Color.WHITE);
						activity.tv5.setTextColor(Color.WHITE);
					}else if(zmr.equals("黄")){
						activity.textview02.setTextColor(Color.YELLOW);
						 activity.textview01.setTextColor(Color.YELLOW);
						activity.textview03.setTextColor(Color.YELLOW);
						activity.tv5.setTextColor(Color.YELLOW);
					}else if(zmr.equals("绿")){
						activity.textview02.setTextColor(Color.GREEN);
						activity.textview01.setTextColor(Color.GREEN);
						activity.textview03.setTextColor(Color.GREEN);
						activity.tv5.setTextColor(Color.GREEN);
					}else if(zmr.equals("蓝")){//蓝 
						activity.textview02.setTextColor(0xff4d4dff);
						 activity.textview01.setTextColor(0xff4d4dff);
						activity.textview03.setTextColor(0xff4d4dff);
						activity.tv5.setTextColor(0xff4d4dff);
					}else if(zmr.equals("粉")){//粉 
						activity.textview02.setTextColor(0xffffc0cb);
						 activity.textview01.setTextColor(0xffffc0cb);
						activity.textview03.setTextColor(0xffffc0cb);
						activity.tv5.setTextColor(0xffffc0cb);
					}else if(zmr.equals("紫")){//紫 
						activity.textview02.setTextColor(0xffff00ff);
						 activity.textview01.setTextColor(0xffff00ff);
						activity.textview03.setTextColor(0xffff00ff);
						activity.tv5.setTextColor(0xffff00ff);
					}else if(zmr.equals("青")){//青
						activity.textview02.setTextColor(0xff00ffff);
						 activity.textview01.setTextColor(0xff00ffff);
						activity.textview03.setTextColor(0xff00ffff);
						activity.tv5.setTextColor(0xff00ffff);
					}else if(zmr.equals("红")){//红
						activity.textview02.setTextColor(0xffff0000);
						 activity.textview01.setTextColor(0xffff0000);
						activity.textview03.setTextColor(0xffff0000);
						activity.tv5.setTextColor(0xffff0000);
					}else if(zmr.equals("橙")){
						activity.textview02.setTextColor(0xffff7f00);
						 activity.textview01.setTextColor(0xffff7f00);
						activity.textview03.setTextColor(0xffff7f00);
						activity.tv5.setTextColor(0xffff7f00);
					}
					
		   }
	}
	
	/**
	 * Clearing xs is enough to stop the ringing: MyThread checks it within a second and releases
	 * its player.
	 */
	public void ganb(View v) {//点时间数字来关闭闹铃
		xs=0; 		 }

	/**
	 * Sets nl from a fixed table of seven January 2016 dates; the first test also sets the
	 * fallback text, which later matches overwrite.
	 */
	public void nonglih() {
		if(a1.equals("2016-01-12")){
			nl="羊年腊月初三";
		}else{
			nl="农历日期错误或不支持";
		}
		if(a1.equals("2016-01-13")){
			nl="羊年腊月初四";
		}
		if(a1.equals("2016-01-14")){
			nl="羊年腊月初五";
		}
		if(a1.equals("2016-01-15")){
			nl="羊年腊月初六";
		}
		if(a1.equals("2016-01-16")){
			nl="羊年腊月初七";
		}
		if(a1.equals("2016-01-17")){
			nl="羊年腊月初八 腊八节";
		}
		if(a1.equals("2016-01-18")){
			nl="羊年腊月初九";
		}
	}

	/**
	 * Built on the UI thread with its own MediaPlayer; the ring loop runs on the new thread until
	 * xs returns to 0.
	 */
	class MyThread extends Thread{
		
	private final Activity activity;
		Context mContext;   
	          MediaPlayer mMediaPlayer = new MediaPlayer();   
	          public MyThread (Context mContext) {   
	               this.mContext = mContext;  
		           this.activity = MainActivity.this;
	          }  
	          /**
	           * Plays the default alarm ringtone on the alarm stream in a loop. It then polls xs
	           * once a second and, once xs is 0, stops and releases the player and ends.
	           */
	          public void run(){
	        	   Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
				          
			        try {  
			       
			                mMediaPlayer.setDataSource(mContext, uri);  
			                final AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);  
			                // The player is set to the alarm stream, looped and prepared only when
			                // the alarm stream volume is above zero.
			                if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {  
			                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);  
			                    mMediaPlayer.setLooping(true);  
			                    mMediaPlayer.prepare();  
			                }  
			            } catch (IllegalStateException e) {  
			                       e.printStackTrace();  
			                }  
			            catch (IOException e) {  
			                       e.printStackTrace();  
			                }  
			            mMediaPlayer.start();  
			            
			   
								int m=1;
			          // m counts loop passes of about one second each; the stop check runs before
			          // the limit check, so the player is released on the pass after xs clears.
			          while(true){
			        	  m++;
			        	  
			        	  try {
			        		  
							Thread.sleep(1000);//每秒检查一次
						} catch (InterruptedException e) {
						}
			        	  if(xs==0){
			        		  mMediaPlayer.stop();//提前关闭闹铃	  
			        		  mMediaPlayer.release();
			        		  break;
			        	  }
			        	  // When m reaches 120, about two minutes of ringing, xs is cleared and
			        	  // the next pass stops and releases the player.
			        	  if(m==120){//闹铃响的时间达到两分钟时自动关闭闹铃
			        		  xs=0;
			        	  }
			        	  if(m==9999999){//重置计数，防止计数溢出
			        		  m=100000;
			        	  }
			       }}
			            private void StopAlarmRing(){  
			                 mMediaPlayer.stop();  
			        }}                        //关闭闹铃
	
}
