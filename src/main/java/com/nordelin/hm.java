/*
 * Runs a full-screen clock screen whose look and behaviour come from the shared preferences file
 * "test". onCreate picks one of three layouts from "buju" and reads dozens of keys into fields. It
 * then sizes, colours and sets typefaces on the hour, seconds, date and lunar texts, schedules
 * ClockTickTask every second on the static clockTimer2, and runs several digest checks that can
 * finish the screen or exit the process. Taps and the menu key open a popup built by
 * showOptionsMenu, which marks current choices with " ●"; handleOptionsItem applies a chosen item
 * to the views and commits it through the static prefsEditor so the next onCreate restores it.
 * Static fields such as prefs, prefsEditor, the two media players and clockTimer2 are shared by
 * every instance and survive the recreation that layout and orientation changes cause. Background
 * pictures return through onActivityResult and are copied as JPEG files into the app's files
 * directory, with their paths saved for later launches.
 */
package com.nordelin;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Clock screen Activity (the launcher): holds the time and date views, the popup options menu,
 * the text colour themes and a file picker that flags .ttf and .otf files with their own icon.
 */
public class hm extends Activity {
	/**
	 * Every field in this block is static, so its value is shared by all instances of this
	 * activity and outlives any one instance, e.g. one recreated on rotation.
	 */


    /**
     * Until assigned, the time, timer and preferences fields below are null, so code
     * that reads them first must handle null.
     */
    static String nightTime;
    static Timer clockTimer;
    /**
     * Assigned in onCreate to the private file "test", and prefsEditor is created from it at the
     * same time. Every write in this class ends with commit, which writes synchronously, so a
     * recreate() right after a change already sees the new value.
     */
    static SharedPreferences prefs;
    static SharedPreferences.Editor prefsEditor;
    static String dayTime;
    static String reminderTime;
    /**
     * Holds the text "no" or "yes". suo flips it when the screen follows the sensor, and the
     * R.id.av menu item sets it to "yes". Being static, the value survives the recreation a
     * rotation causes, so a later tap on suo still knows whether the lock was applied.
     */
    static String orientationLocked = "no";
    static boolean hideControl = false;
    static boolean resumeJustCalled = false;

    // user agreement
    static String userAgreementText = "用户应认真阅读本协议(以下简称《协议》)中各个条款，请您仔细阅读并接受或不接收本《协议》（未成年人应在法定监护人陪同下审阅）。" +
            "如果您不接受本《协议》条款，请立即退出并卸载本软件，否则您的使用行为将视为对本《协议》的接受。\n" +
            "1.用户明确并同意自行承担使用本软件所存在的风险，本软件和作者不作任何类型的担保或保证，不论是明示的或默示的，包括但不限于本软件显示数据的准确性、软件设计的无疏忽或无技术瑕疵等问题，" +
            "对于在任何情况下因使用或不能使用本软件所产生的直接、间接、偶然、特殊及后续的损害、损失、风险，软件及作者不承担任何责任。\n" +
            "2.因不当使用本软件而导致的任何意外、疏忽、合约毁坏、诽谤、版权或其他知识产权侵犯及其所造成的任何损失，本软件和作者概不负责，亦不承担任何法律责任。 \n" +
            "3.本《协议》所定的任何条款的部分或全部无效者，不影响其它条款的效力。\n" +
            "4.本《协议》的一切解释权与修改权归本软件作者所有。";

    // privacy policy
    static String privacyPolicyText = "本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。" +
            "除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。" +
            "本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。\n\n" +

            "1.适用范围\n\n" +

            "(a)在您使用简黑时钟自定义背景图片功能时读取您的存储设备以便加载背景图片。\n\n" +

            "(b) 在您使用简黑时钟自定义字体时读取您的存储设备以便加载字体文件。\n\n" +

            "(c) 在您使用简黑时钟设置整点报时并自定义录制语音包时存储您的录音以便整点报时功能调用。\n\n" +

            "2. 信息使用\n\n" +

            "(a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n\n" +

            "(b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。\n\n" +

            "(c) 为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。\n\n" +

            "3. 信息披露\n\n" +

            "简黑时钟不会将您的信息披露给不受信任的第三方。\n\n" +
            "在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n\n" +

            "(a) 经您事先同意，向第三方披露；\n\n" +

            "(b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n\n" +

            "(c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n\n" +

            "(d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；\n\n" +

            "(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n\n" +

            "(f) 在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。\n\n" +

            "(g) 其它本应用根据法律、法规或者网站政策认为合适的披露。\n\n" +

            "4. 信息存储和交换\n\n" +

            "本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。\n\n" +

            "5.本隐私政策的更改\n\n" +

            "(a)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。\n\n" +

            "(b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。\n\n" +

            "为防止向第三方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。";

    // 更新日志（关于页面显示）
    static String changelog = "v4.9 颜色设置由之前的单次有效调整为可以保存设置。\n\nv4.63 修复了定点提醒重启软件之后失效的bug\n\nv4.62 终于修复了从3.2版到4.61版之间的所有版本的这个bug:(频繁旋转屏幕切换横竖屏的过程中，总有一定的几率会导致软件fc,也就是说软件会报错并异常退出)。\n\nv4.61 将定点提醒功能的默认响铃持续时间从无限调至两分钟。修复了4.6版本软件在不重启的情况下持续运行超过69年就会fc的bug。\n\nv4.6 添加了定点提醒的功能。修改了菜单布局增加更多设置的子菜单。修复了设置字体大小时输入异常字符导致的程序fc。修复了定时模式设置的时间到达时无法手动切换模式的问题。\n\n v4.31 增大了横屏农历字体大小，调整为与公历字体大小一致。\n\nv4.3 定时模式的功能由4.21版的精确到小时调整成可设置精确到分钟。\n\nv4.21 添加了自动进入夜间模式和自动进入日间模式的功能，用户可自定义进入的时间！\n\nv4.0 农历来啦！添加了农历显示！\n\nv3.91 支持了日期隐藏之后的还原，无需再次重启软件。\n\nv3.9 优化了夜间模式,10种颜色均可调至夜间模式，并支持了从夜间模式返回至日间模式无需重启软件。\n\nv3.8 修复了3.5-3.7版本第一次点按时间不弹出菜单的bug,并为使用虚拟按键的手机用户优化了隐藏虚拟按键的方法，隐藏按键控制更自由。\n\nv3.7 增加了隐藏日期的菜单按钮,增加了更多的颜色选择。\n\nv3.6 将权利赋予用户，增加了用户自定义字体大小的功能。由于安卓机型众多，排版布局不容易兼容，将字体大小设置权利赋予用户，拓展了软件排版布局的兼容性！\n\nv3.5 增加了隐藏华为魅族等手机屏幕下方虚拟按键功能。(由于没有真机测试，此功能不保证能用，有问题请给我邮件反馈)。\n\nv3.3 增加了点击中间的时间也可以弹出菜单的代码，以弥补有些手机菜单键无效的bug。\n\nv3.2 增加了横屏时右上角电量显示\n\nv3.1 优化了3.0的布局代码\n\nv3.0重新设计了布局文件，使支持所有分辨率、屏幕大小的手机。请记住我们3.0版本的宣传语:没有不兼容，只有最兼容！\n\nv2.7 重新设计了图标\n\nv2.6 加入了设置颜色的功能，颜色设置单次有效，重启软件后变回白色。\n\nv2.3 修改横屏方式从[跟随系统]改为[跟随重力感应器]。\n\nv2.2 修改了横屏布局文件，横屏后超大字体显示时间。\n\nv2.1 加入了菜单。\n\nv2.0 将秒数字体缩小到右下角。";


	// 为true时在菜单中标记第二个显示模式
	static boolean altOptionSelected = false;
	static boolean sharedFlag = false;
	/**
	 * Created once in onCreate from R.raw.a, and only while still null, so every later instance
	 * reuses the same player. The volume keys and ganb pause it when isPlaying is true.
	 */
	static MediaPlayer reminderBellPlayer = null;
	/**
	 * Created the same way from R.raw.e, once for the life of the process.
	 */
	static MediaPlayer chimePlayer = null;
	static boolean soundEnabled = false;
	ObjectAnimator firstAnimator;
	ObjectAnimator secondAnimator;
	ObjectAnimator thirdAnimator;
	ObjectAnimator fourthAnimator;
	String eighthString;
	ImageView imageView;
	int firstValue;
	// 自定义字体对象
	Typeface customTypeface;
	int secondValue;
	int thirdValue;
	// 为true时在菜单中显示额外的两个菜单项
	boolean hasExtraOptions;
	// 定时器
	boolean secondFlag;
	boolean thirdFlag;
	SoundPool soundPool;
	// SoundPool中加载的音频资源ID
	int soundId;
	Runnable backgroundTask;
	boolean firstFlag;
	// 当前日期格式
	String dateFormat;
	// 当前显示方向设置（sensor/heng/shu）
	String orientationMode;
	int fourthValue;
	int fifthValue;
	Bitmap firstBitmap;
	Bitmap secondBitmap;
	Drawable firstDrawable;
	Drawable secondDrawable;
	String hashSuffix;
	String ninthString;
	boolean chimeEnabled;
	boolean broadcastEnabled;
	// 闹铃响起后经过的秒数，满118次后停止
	int pendingIndex;
	LinearLayout firstLayout;
	boolean fourthFlag;
	EditText firstInput;
	EditText secondInput;
	CheckBox checkBox;
	LinearLayout sixthLayout;
	EditText thirdInput;
	EditText fourthInput;
	EditText fifthInput;
	EditText sixthInput;
	EditText seventhInput;
	EditText eighthInput;
	int firstSetting;
	int secondSetting;
	int thirdSetting;
	int fourthSetting;
	int fifthSetting;
	int sixthSetting;
	int seventhSetting;
	int eighthSetting;
	AlertDialog alertDialog;
	int firstCount;
	int secondCount;
	int thirdCount;
	int fourthCount;
	LinearLayout secondLayout;
	LinearLayout thirdLayout;
	LinearLayout fourthLayout;
	LinearLayout fifthLayout;
	SeekBar seekBar;
	TextView secondaryText;
	TextView lunarText;
	TextView tertiaryText;
	HorizontalScrollView horizontalScrollView;
	// 当前时间格式
	String timeFormat;
	String firstString;
	String secondString;
	String thirdString;
	String fourthString;
	String fifthString;
	String sixthString;
	String seventhString;
	int sixthValue;
	/**
	 * -2 is LayoutParams.WRAP_CONTENT, so these params wrap both width and height.
	 */
	LinearLayout.LayoutParams wrapContentParams = new LinearLayout.LayoutParams(-2, -2);
	// 为true时在菜单中标记第一个显示模式
	boolean gradient1Enabled = false;
	// 下一次切换时使用的配色序号
	int colorStep = 1;
	String defaultOrientation = "shu";
	String dayKey = "ri";
	boolean firstOption = true;
	boolean secondOption = true;
	boolean thirdOption = false;
	String tenthString = "";
	int firstIndex = 0;
	int secondIndex = 2;
	int thirdIndex = 0;
	String zodiacKey = "shengxiao";
	String channelNote = "\u6e20\u9053\u6807\u8bb0\u5df2\u5173\u95ed\uff0c\u5f00\u542f\u7684\u7248\u672c\u67096.3-6.6";
	String checkCode = "8f7";
	boolean fourthOption = true;
	String spacer = "  ";
	int firstCounter = 0;
	int secondCounter = 0;
	int thirdCounter = 0;
	boolean fifthOption = true;
	boolean sixthOption = false;
	int fourthCounter = 0;
	boolean seventhOption = false;
	String firstExtraString = "";
	String secondExtraString = "";
	boolean eighthOption = false;
	/**
	 * Created with the no-argument constructor while the activity is constructed, so it binds to
	 * that thread's Looper, the main thread, and anything posted to it runs on the UI thread.
	 */
	Handler uiHandler = new Handler();
	boolean ninthOption = false;
	// 为true时在菜单中标记锁屏显示开启
	boolean lockScreenDisplay = false;
	boolean tenthOption = false;
	int fifthCounter = 0;
	int sixthCounter = 0;
	String thirdExtraString = "";
	String fourthExtraString = "";
	String lastStatus = "";
	String lastMessage = "";
	boolean eleventhOption = false;

	/**
	 * 将像素值转换为sp值
	 */
	public static int pxToSp(Context context, float pxValue) {
		// Divides by the scaled density, which includes the user's font scale, then adds 0.5
		// before the int cast so positive values round to the nearest sp. For example, 47 px at a
		// scaled density of 3.0 gives 15.67 + 0.5 = 16.17, which is returned as 16.
		return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
	}

	/**
	 * 设置系统屏幕亮度并通知变更
	 */
	public static void setScreenBrightness(Context context, int brightness) {
		// Writes the system-wide screen_brightness setting, which the platform keeps in the 0 to
		// 255 range, then notifies observers of that setting's URI so they pick up the change. On
		// newer platforms writing system settings needs the write-settings permission and throws
		// otherwise. Every caller here wraps the call in a try block, so a refused write leaves
		// the brightness unchanged and the caller carries on.
		ContentResolver resolver = context.getContentResolver();
		Uri uri = Settings.System.getUriFor("screen_brightness");
		Settings.System.putInt(resolver, "screen_brightness", brightness);
		resolver.notifyChange(uri, (ContentObserver) null);
	}

	/**
	 * 点击显示选项菜单
	 */
	void showOptionsMenu(View clickedView) {
		// 创建Popup菜单并关联到点击的视图
		PopupMenu popupMenu = new PopupMenu(this, clickedView);
		// 从资源加载菜单
		popupMenu.getMenuInflater().inflate(R.menu.a, popupMenu.getMenu());

		// The R.id.d6 item is made visible on every call, whatever the menu resource says.
		popupMenu.getMenu().findItem(R.id.d6).setVisible(true);
		// 获取菜单标题文本，结果未使用
		String menuTitle = popupMenu.getMenu().findItem(R.id.d6).getTitle().toString();

		// The two extra items stay hidden unless hasExtraOptions, loaded from the
		// "zhebgjishiqianzhi" preference, is true.
		if (hasExtraOptions == true) {
			popupMenu.getMenu().findItem(R.id.aq).setVisible(true);
			popupMenu.getMenu().findItem(R.id.ar).setVisible(true);
		}

		// 为当前选中的项添加标记●
		if (layoutNumber == 1) {
			// The menu is inflated fresh on each call, so appending " ●" to a title never stacks
			// marks from earlier openings. Only layoutNumber values 1 to 3 get a mark; any other
			// value leaves all three layout items plain.
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.b2);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		} else if (layoutNumber == 2) {
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.b3);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		} else if (layoutNumber == 3) {
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.b4);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		}

		// gradient1Enabled wins: when it is true only R.id.bo is marked. R.id.bp is marked only
		// when the first flag is false and altOptionSelected is true, and with both false neither
		// item gets a mark.
		if (gradient1Enabled == true) {
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.bo);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		} else if (altOptionSelected == true) {
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.bp);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		}

		// 根据当前时间格式，为选中的格式添加标记●
		if (timeFormat.equals("HH:mm:ss EEEE")) {
			// Only the exact pattern "HH:mm:ss EEEE" marks R.id.bw. Every other value, such as the
			// 12-hour "hh:mm:ss EEEE" set by R.id.bv, marks R.id.bv. timeFormat, dateFormat and
			// orientationMode must be non-null here, which onCreate ensures by reading them with
			// defaults.
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.bw);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		} else {
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.bv);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		}

		// 根据当前日期格式，为选中的格式添加标记●
		if (dateFormat.equals("yyyy-MM-dd")) {
			// A dateFormat that matches none of the three patterns leaves all three date items
			// unmarked.
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.by);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		} else if (dateFormat.equals("yyyy/MM/dd")) {
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.bz);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		} else if (dateFormat.equals("yyyy年MM月dd日")) {
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.c0);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		}

		// 根据锁屏显示设置，添加状态标记●
		if (lockScreenDisplay == false) {
			// With lockScreenDisplay false the R.id.c9 item is marked, and with it true R.id.c8,
			// so exactly one of the two carries the mark.
			MenuItem displayItem = popupMenu.getMenu().findItem(R.id.c9);
			String newTitleText = displayItem.getTitle() + " ●";
			displayItem.setTitle(newTitleText);
		} else {
			MenuItem displayItem = popupMenu.getMenu().findItem(R.id.c8);
			String newTitleText = displayItem.getTitle() + " ●";
			displayItem.setTitle(newTitleText);
		}

		// 根据当前界面显示方向，为选中的方向添加标记●
		if (orientationMode.equals("sensor")) {
			// The orientationMode values "sensor", "heng" and "shu" mark R.id.cc, R.id.ca and
			// R.id.cb in turn; any other value marks none.
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.cc);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		} else if (orientationMode.equals("heng")) {
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.ca);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		} else if (orientationMode.equals("shu")) {
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.cb);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		}

		if (chimeEnabled == true) {
			// The two sound flags are marked independently. R.id.cj and R.id.ck each clear the
			// other flag when they set their own.
			MenuItem chimeItem = popupMenu.getMenu().findItem(R.id.cj);
			String newTitle = chimeItem.getTitle() + " ●";
			chimeItem.setTitle(newTitle);
		}

		if (broadcastEnabled == true) {
			MenuItem broadcastItem = popupMenu.getMenu().findItem(R.id.ck);
			String newTitle = broadcastItem.getTitle() + " ●";
			broadcastItem.setTitle(newTitle);
		}

		// 菜单项点击处理
		popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));

		// 菜单关闭处理
		popupMenu.setOnDismissListener(new MenuDismissListener(this));

		// 显示弹出式菜单
		popupMenu.show();
		// 校验值不符时结束界面
		if(!hashSuffix.equals("67c4")){
			// hashSuffix holds the last four hex digits of the digest built in checkSignature,
			// which onCreate calls before any tap can open this menu. The check runs after show(),
			// so on a mismatch the popup appears and the activity then finishes.
			finish();
		}
	}

	/**
	 * 递归为容器内所有按钮绑定点击监听器
	 */
	private void bindButtonClicks(ViewGroup container) {
		// Walks the view tree depth first. Each Button child gets its own ColorPickerClickListener
		// holding the activity and that button, every other ViewGroup is searched recursively, and
		// plain views are skipped. A null container returns at once, so a layout lacking the
		// expected container binds no buttons.
		if (container != null) {
			int childCount = container.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View child = container.getChildAt(i);
				if (child instanceof Button) {
					Button btn = (Button) child;
					btn.setOnClickListener(new ColorPickerClickListener(this, btn));
				} else if (child instanceof ViewGroup) {
					// 递归调用
					bindButtonClicks((ViewGroup) child);
				}
			}
		} else {
			return;
		}
	}

	/**
	 * 应用渐变到TextView
	 */
	private void applyGradient(TextView textView) {
		// The gradient runs from red, through 0xFF79DF00 at 60 percent of the width, to 0xFF0078FF
		// at the end; CLAMP repeats the edge colours beyond both ends. The end x estimates text
		// width as text size times character count, so five characters at 100 px give a gradient
		// 500 px wide, and the end y of 0 keeps it horizontal. Once a shader is on the paint it
		// supplies the glyph colours, so setTextColor alone no longer shows until setShader(null).
		int[] colors = {
				Color.RED, // 起始：红色
				0xFF79DF00, // 中间：黄绿色
				0xFF0078FF // 结束：蓝色
		};
		// 定义渐变点位置（0.0表示起点，1.0表示终点）
		float[] positions = {
				0.0f, // 起始位置
				0.6f, // 中间位置
				1.0f // 结束位置
		};

		// 创建线性渐变对象，宽度按字号乘以字数估算
		LinearGradient gradient = new LinearGradient(
				0, 0, // 起点坐标
				(textView.getPaint().getTextSize() * textView.getText().length()), (0),
				colors, // 颜色数组
				positions, // 位置数组
				Shader.TileMode.CLAMP // 平铺模式
				);

		// 设置为文本画笔的Shader
		textView.getPaint().setShader(gradient);
		textView.invalidate(); // 刷新视图
	}

	public static int getScreenBrightness(Context context) {
		// Returns 0 when the setting cannot be read, since the exception is only printed. onCreate
		// uses this value as the default day brightness for "riliangdu".
		ContentResolver resolver = context.getContentResolver();
		int brightness = 0;
		try {
			brightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return brightness;
	}

	/**
	 * 解码文本：大小写互换、数字减一、反转后再做Base64解码，失败时返回空字符串
	 */
	public static String decodeText(String in) {
		// Reverses an encoding step by step: swap letter case, shift each digit down by one,
		// reverse the text, then Base64-decode without padding and read the bytes as UTF-8. For
		// example, "KgA" becomes "kGa", stays "kGa" because it has no digits, reverses to "aGk"
		// and decodes to "hi". Any failure, including malformed Base64, yields the empty string.
		String ret = "";
		try {
			in = swapLetterCase(in);
			in = decrementDigits(in);
			in = reverseText(in);
			byte[] b = Base64.decode(in, Base64.NO_PADDING | Base64.NO_WRAP);
			ret = new String(b, "UTF-8");
		} catch (Exception ex) {
		}
		return ret;
	}

	public static String swapLetterCase(String t) {
		char[] ch = t.toCharArray();
		// Character.isLetter also accepts letters without case, such as CJK characters. For those,
		// isUpperCase is false and toUpperCase returns them unchanged, so they pass through;
		// non-letters are never touched.
		for (int i = 0; i < ch.length; i++) {
			char c = ch[i];
			// 如果是字母
			if (Character.isLetter(c)) {
				if (Character.isUpperCase(c)) {
					ch[i] = Character.toLowerCase(c);
				} else {
					ch[i] = Character.toUpperCase(c);
				}
				;
			}
		}
		return new String(ch);
	}

	public static String decrementDigits(String t) {
		char[] ch = t.toCharArray();
		// Each decimal digit is lowered by one and '0' wraps to '9', so "a10" becomes "a09".
		// Characters that are not digits keep their place and value.
		for (int i = 0; i < ch.length; i++) {
			char n, c = ch[i];
			// 如果是数字，减一（0变为9）
			if (Character.isDigit(c)) {
				if (c == '0') {
					n = '9';
				} else {
					n = (char) (c - 1);
				}
				ch[i] = n;
			}
		}
		return new String(ch);
	}

	public static String reverseText(String in) {
		// StringBuffer.reverse keeps surrogate pairs in their original order, so characters
		// outside the basic plane survive the reversal intact.
		return new StringBuffer(in).reverse().toString();
	}

	/**
	 * 显示文件浏览器（弹窗展示文件列表）
	 * @param path 起始浏览路径
	 */
	final void showFileBrowser(String path) {
		// Lists the directory through HiddenFileFilter and builds one map per row with the keys
		// "name", "image", "path" and "isDire". listFiles returns null when the path is not a
		// readable directory, and the list then holds only the header row. The filtered array is
		// sorted in place before rows are built, so rows follow FileComparator's order.
		HiddenFileFilter filter = new HiddenFileFilter(this);
		File dir = new File(path);
		File[] fileArray = dir.listFiles(filter);
		if (fileArray != null) {
			sortFiles(fileArray);
		}
		List<Map<String, Object>> result = new ArrayList<>();

		// 非根路径时第一项为返回上一级目录，否则为提示项
		if (!path.equals(getSdCardPath())) {
			// At the storage root the header row is a prompt with no "image" entry whose path
			// stays at the root; anywhere else it points at the parent directory. If external
			// storage is not mounted, getSdCardPath returns null, equals(null) is false, and the
			// parent row is used. dir.getParent() is null for a path with no parent.
			Map<String, Object> item = new HashMap<>();
			item.put("name", "返回上一级目录");
			item.put("image", R.drawable.a);
			item.put("path", dir.getParent());
			item.put("isDire", true);
			result.add(item);
		} else {
			Map<String, Object> item = new HashMap<>();
			item.put("name", "请选择:");
			item.put("path", getSdCardPath());
			item.put("isDire", true);
			result.add(item);
		}

		if (fileArray != null) {
			for (int i = 0; i < fileArray.length; i++) {
				Map<String, Object> item = new HashMap<>();
				item.put("name", fileArray[i].getName());
				// Directories are tested first, so a folder named "abc.ttf" still gets the folder
				// icon. The font test lowercases the name and checks the bare suffix without a
				// dot, so "Font.TTF" and "x.otf" get the font icon, as would any name ending in
				// those letters.
				String fileName = fileArray[i].getName();
				// 按类型选择图标：文件夹、字体文件、其他文件
				if (fileArray[i].isDirectory()) {
					item.put("image", R.drawable.p);
				} else if (fileName.toLowerCase().endsWith("ttf")) {
					item.put("image", R.drawable.a4);
				} else if (fileName.toLowerCase().endsWith("otf")) {
					item.put("image", R.drawable.a4);
				} else {
					item.put("image", R.drawable.a6);
				}
				item.put("path", fileArray[i].getPath());
				// AlertDialog reports clicks by row index, and FontFileClickListener is handed
				// this same list, so row i corresponds to result.get(i) with its "path" and
				// "isDire" values.
				boolean isDirectory = fileArray[i].isDirectory();
				item.put("isDire", isDirectory);
				result.add(item);
			}
		}

		// from and to pair up by position: "name" fills view R.id.c and "image" fills view R.id.b
		// in each R.layout.a row.
		String[] from = {"name", "image"};
		int[] to = {R.id.c, R.id.b};
		SimpleAdapter listAdapter = new SimpleAdapter(this, result, R.layout.a, from, to);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setAdapter(listAdapter, new FontFileClickListener(this, result));
		builder.show();
	}

	private void registerBatteryReceiver() {
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
		// battery state at once and later changes as they happen. The receiver is given this
		// activity, and onCreate registers a new one on every creation.
		BatteryReceiver batteryReceiver = new BatteryReceiver(this);
		IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(batteryReceiver, batteryFilter);
	}

	final boolean isMpBuild() {
		// Compares the simple class name of the running Application object with "mp". A
		// package-qualified name never matches, because only the simple name is read.
		return "mp".equals(getApplication().getClass().getSimpleName());
	}

	// 遍历模式数组，在输入字符串中查找所有匹配的部分，并为其设置颜色0x888888
	SpannableString highlightMatches(String input, String... patterns) {
		// 创建 SpannableString 对象，用于应用文本样式
		SpannableString spannable = new SpannableString(input);
		// 遍历模式数组
		for (int i = 0; i < patterns.length; i++) {
			// Each pattern is compiled on every call and matched against the spannable. Every
			// match, including overlapping ones from different patterns, gets its own grey
			// 0xFF888888 foreground span. An invalid pattern makes Pattern.compile throw
			// PatternSyntaxException, which this method does not catch. SPAN_EXCLUSIVE_EXCLUSIVE
			// keeps text inserted at either edge outside the colour.
			String pattern = patterns[i];
			// 编译正则表达式模式
			Pattern compiledPattern = Pattern.compile(pattern);
			// 在 SpannableString 中查找匹配的部分
			Matcher matcher = compiledPattern.matcher(spannable);

			// 遍历所有匹配项
			while (matcher.find()) {
				int start = matcher.start(); // 匹配的起始位置
				int end = matcher.end(); // 匹配的结束位置

				int color = 0xFF888888;
				spannable.setSpan(new ForegroundColorSpan(color), start, end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		// 返回结果
		return spannable;
	}

	/**
	 * byte[]数组转化为16进制字符串
	 *
	 * @param bytes 待转换的字节数组
	 * @return 转换后的十六进制字符串
	 */
	public String toHex(byte[] bytes) {
		// With a Byte argument, %x prints negative values in their unsigned two-digit form, so the
		// bytes {0x0A, -1} become "0aff". A 16-byte MD5 digest therefore always gives 32 lowercase
		// hex characters, which the substring calls in checkSignature, verifyApp and onCreate rely
		// on.
		Formatter key = new Formatter();
		// 遍历字节数组
		for (byte b : bytes) {
			// 将每个字节格式化为两位十六进制字符串
			key.format("%02x", new Byte(b));
		}
		// 构建结果字符串
		String result = key.toString();
		key.close();
		// 返回转换后的字符串
		return result;
	}

	/**
	 * 记录当前显示的文本，并在新线程中运行时钟任务
	 */
	public void saveTextAndSync() {
		// Both fields take the seconds text as it is at the moment of the call. onCreate calls
		// this, on the UI thread, only when blinkSeparator is set.
		lastMessage = secondsText.getText().toString();
		lastStatus = secondsText.getText().toString();

		// Each call starts another thread; its timer replaces and cancels the previous one.
		ClockLoopRunnable clockLoop = new ClockLoopRunnable(this);
		new Thread(clockLoop).start();
	}

	/**
	 * 按配色序号设置文字颜色，并记录下一次使用的序号
	 *
	 * @param colorScheme 配色序号（1-8）
	 */
	public void setColorTheme(int colorScheme) {
		// Each case paints the hour, date, seconds and lunar texts one fixed colour and sets
		// colorStep to the next scheme. Passing colorStep back in therefore cycles 1, 2, and so on
		// up to 8, then 1 again. Any value outside 1 to 8 changes nothing, colorStep included. The
		// choice lives only in memory; nothing is written to prefs.
		switch (colorScheme) {
			case 1:
				hourText.setTextColor(0xFFFF4646);
				dateLabel.setTextColor(0xFFFF4646);
				secondsText.setTextColor(0xFFFF4646);
				lunarText.setTextColor(0xFFFF4646);
				colorStep = 2;
				break;

			case 2:
				hourText.setTextColor(0xFFEA00AB);
				dateLabel.setTextColor(0xFFEA00AB);
				secondsText.setTextColor(0xFFEA00AB);
				lunarText.setTextColor(0xFFEA00AB);
				colorStep = 3;
				break;

			case 3:
				hourText.setTextColor(0xFF2F6AFF);
				dateLabel.setTextColor(0xFF2F6AFF);
				secondsText.setTextColor(0xFF2F6AFF);
				lunarText.setTextColor(0xFF2F6AFF);
				colorStep = 4;
				break;

			case 4:
				hourText.setTextColor(0xFF00C000);
				dateLabel.setTextColor(0xFF00C000);
				secondsText.setTextColor(0xFF00C000);
				lunarText.setTextColor(0xFF00C000);
				colorStep = 5;
				break;

			case 5:
				hourText.setTextColor(0xFFFFC600);
				dateLabel.setTextColor(0xFFFFC600);
				secondsText.setTextColor(0xFFFFC600);
				lunarText.setTextColor(0xFFFFC600);
				colorStep = 6;
				break;

			case 6:
				hourText.setTextColor(0xFFF96900);
				dateLabel.setTextColor(0xFFF96900);
				secondsText.setTextColor(0xFFF96900);
				lunarText.setTextColor(0xFFF96900);
				colorStep = 7;
				break;

			case 7:
				hourText.setTextColor(0xFF00E5DD);
				dateLabel.setTextColor(0xFF00E5DD);
				secondsText.setTextColor(0xFF00E5DD);
				lunarText.setTextColor(0xFF00E5DD);
				colorStep = 8;
				break;

			case 8:
				hourText.setTextColor(0xFFA800FF);
				dateLabel.setTextColor(0xFFA800FF);
				secondsText.setTextColor(0xFFA800FF);
				lunarText.setTextColor(0xFFA800FF);
				colorStep = 1;
				break;

			default:
				break;
		}
	}

	/**
	 * 设置文本颜色
	 *
	 * @param colorHex 颜色值，为#fffff1时使用渐变
	 */
	public void setTextColorHex(String colorHex) {
		// "#fffff1" is the marker for the gradient look. For any other value the shaders are
		// cleared first, since a leftover shader would keep drawing the gradient over the new
		// colour. Color.parseColor throws IllegalArgumentException on text it cannot parse, such
		// as "red1", and this method lets that exception reach the caller.
		if (!colorHex.equals("#fffff1")) {

			hourText.getPaint().setShader(null); // 清除渐变
			hourText.invalidate();

			dateLabel.getPaint().setShader(null); // 清除渐变
			dateLabel.invalidate();

			secondsText.getPaint().setShader(null); // 清除渐变
			secondsText.invalidate();

			lunarText.getPaint().setShader(null);
			lunarText.invalidate();

			hourText.setTextColor(Color.parseColor(colorHex));
			dateLabel.setTextColor(Color.parseColor(colorHex));
			secondsText.setTextColor(Color.parseColor(colorHex));
			lunarText.setTextColor(Color.parseColor(colorHex));
		} else {
			// In the gradient case the plain colour is still set first, and applyGradient then
			// puts a shader on each view's paint.
			hourText.setTextColor(Color.parseColor(colorHex));
			dateLabel.setTextColor(Color.parseColor(colorHex));
			secondsText.setTextColor(Color.parseColor(colorHex));
			lunarText.setTextColor(Color.parseColor(colorHex));
			applyGradient(hourText);
			applyGradient(dateLabel);
			applyGradient(secondsText);
			applyGradient(lunarText);
		}
	}

	/**
	 * 使用弹窗显示提示信息
	 *
	 * @param title   标题
	 * @param content 内容
	 */
	public void showMessageDialog(String title, String content) {
		// A null listener makes the button only dismiss the dialog.
		new AlertDialog.Builder(this).setTitle(title).setMessage(content)
				.setPositiveButton("确定", (DialogInterface.OnClickListener) null).create()
				.show();
	}

	/**
	 * 设置应用语言环境
	 *
	 * @param locale 语言环境对象(如Locale.CHINA)
	 */
	public void setLocale(Locale locale) {
		// 获取当前应用的Resources对象
		Resources resources = getResources();

		// 获取显示指标信息
		DisplayMetrics metrics = resources.getDisplayMetrics();

		// 获取当前应用的Configuration对象
		Configuration configuration = resources.getConfiguration();

		// 设置语言环境
		configuration.locale = locale;

		// 更新应用的语言环境设置
		resources.updateConfiguration(configuration, metrics);
	}

	/**
	 * 对文件数组排序
	 */
	public void sortFiles(File[] files) {
		// Sorts the given array in place with FileComparator, so the caller's own array is
		// reordered; an empty array is left as it is.
		java.util.Arrays.sort(files, new FileComparator(this));
	}

	/**
	 * 判断系统使用的语言是否为中文。
	 *
	 * @param context 上下文对象，用于获取系统配置信息
	 * @return 如果语言代码包含 "zh"，返回 true；否则返回 false
	 */
	public boolean isChineseLocale(Context context) {
		// contains("zh") is true for the language code of both Locale.CHINA and Locale.TAIWAN.
		// onCreate uses this check to hide the lunar text for every other language.
		return context.getResources().getConfiguration().locale.getLanguage().toLowerCase().contains("zh");
	}


	/**
	 * Static so it survives the recreation a rotation triggers. R.id.av sets it before asking for
	 * the new orientation; the next onCreate sees true, skips applying the saved orientationMode,
	 * and resets it to false. The three orientation menu items also clear it.
	 */
	static boolean forcedOrientation = false;

	ObjectAnimator animator1;
	ObjectAnimator animator2;
	ObjectAnimator animator3;
	ObjectAnimator animator4;
	ImageView animationView;
	int autoFontSize;
	int dayBrightness;
	int nightBrightness;
	boolean batteryVisible;
	/**
	 * Read from "buju": 1 selects R.layout.i, 2 selects R.layout.j, and any other value selects
	 * R.layout.k.
	 */
	int layoutNumber;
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
	/**
	 * Landscape hour-and-minute text size in sp, since setTextSize with one argument uses sp. It
	 * is stored under "hengpingshifensize" with a default of 220; the two built-in font items
	 * shrink it and R.id.bj sets it to 180.
	 */
	int hengFontSize;
	int sizeValue2;
	int sizeValue3;
	int sizeValue4;
	int sizeValue5;
	int sizeValue6;
	int sizeValue7;
	AlertDialog confirmDialog;
	LinearLayout contentBlock;
	LinearLayout orientationLayout;
	LinearLayout infoBlock;
	SeekBar offsetSeekBar;
	TextView dateLabel;
	TextView hourText;
	TextView secondsText;
	TextView batteryText;
	String dateTimeFormat;
	String customColor;
	String oldColor;
	String textColor;
	/** 字体样式 */
	int fontMode;
	LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(-2, -2);
	String orientation = "shu";
	String dayNightMode = "ri";
	boolean dateVisible = true;
	boolean secondsVisible = true;
	int clickAction = 0;
	int longClickAction = 2;
	String lunarYearStyle = "shengxiao";
	String separator = "  ";
	boolean glowEnabled = false;
	String customFontPath = "";
	String builtinFont = "";

	/**
	 * Dispatches on the menu item id. Each handled id returns true, and any other id falls through
	 * to Activity's onOptionsItemSelected. Most cases change a field or view and commit the
	 * matching preference in the same step, so the next onCreate restores the same state.
	 */
	public boolean handleOptionsItem(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.ad:
			showFontSizeDialog();
			return true;
		case R.id.ap:
			// The colour palette dialog is shown before its buttons are bound. bindButtonClicks
			// then reaches every Button under R.id.p, however deeply nested, and gives each one a
			// ColorPickerClickListener.
			View fontSetting = getLayoutInflater().inflate(R.layout.f, null);

			LinearLayout layout = (LinearLayout) fontSetting.findViewById(R.id.p);
			confirmDialog = new AlertDialog.Builder(this).
				setTitle("\u6ed1\u52a8\u67e5\u770b\u66f4\u591a").
				setView(fontSetting).
				setNegativeButton("\u53d6\u6d88", null).
				create();
			confirmDialog.show();

			bindButtonClicks(layout);

			return true;
		case R.id.aq:
			startActivity(new Intent(this, ClockDisplayActivity.class));
			return true;
		case R.id.ar:
			startActivity(new Intent(this, CountdownActivity.class));
			return true;
		case R.id.as:
			// Switches between "ri" and "ye". Night mode halves the alpha of the four texts and
			// applies nightBrightness; day mode restores full alpha and dayBrightness. A refused
			// brightness write is ignored, so the mode and its "yjms" preference still change.
			if (dayNightMode.equals("ri")) {
				hourText.setAlpha(0.5f);
				dateLabel.setAlpha(0.5f);
				secondsText.setAlpha(0.5f);
				lunarText.setAlpha(0.5f);

				try {
					setScreenBrightness(this, nightBrightness);
				} catch (Exception e) {}

				dayNightMode = "ye";
				prefsEditor.putString("yjms", "ye");
				prefsEditor.commit();
			} else {
				hourText.setAlpha(1.0f);
				dateLabel.setAlpha(1.0f);
				secondsText.setAlpha(1.0f);
				lunarText.setAlpha(1.0f);

				try {
					setScreenBrightness(this, dayBrightness);
				} catch (Exception e) {}

				dayNightMode = "ri";
				prefsEditor.putString("yjms", "ri");
				prefsEditor.commit();
			}
			return true;
		case R.id.at:
			// The date and lunar texts are hidden or shown together, and "xsrqi" records the
			// choice for onCreate.
			if (!dateVisible) {
				dateLabel.setVisibility(View.VISIBLE);
				lunarText.setVisibility(View.VISIBLE);
				dateVisible = true;

				prefsEditor.putBoolean("xsrqi", true);
				prefsEditor.commit();
			} else {
				dateLabel.setVisibility(View.GONE);
				lunarText.setVisibility(View.GONE);
				dateVisible = false;

				prefsEditor.putBoolean("xsrqi", false);
				prefsEditor.commit();
			}
			return true;
		case R.id.au:
			if (!secondsVisible) {
				secondsText.setVisibility(View.VISIBLE);
				secondsVisible = true;

				prefsEditor.putBoolean("xsmiao", true);
				prefsEditor.commit();
			} else {
				secondsText.setVisibility(View.GONE);
				secondsVisible = false;

				prefsEditor.putBoolean("xsmiao", false);
				prefsEditor.commit();
			}
			return true;
		case R.id.av:
			forcedOrientation = true;
			// Configuration orientation 1 is portrait. The code requests 0 (landscape) or 1
			// (portrait), opposite to the current one, followed by 14, SCREEN_ORIENTATION_LOCKED.
			// forcedOrientation stays true until the recreated onCreate sees it and skips
			// reapplying the saved mode.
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
			startActivity(new Intent(this, NightModeTimerActivity.class));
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
			// BrightnessSaveListener reads them when the positive button is pressed.
			biao1.setText(dayBrightness + "");
			biao2.setText(nightBrightness + "");

			lbao.setOrientation(LinearLayout.VERTICAL);
			lbao.addView(tv);
			lbao.addView(biao1);
			lbao.addView(biao2);
			new AlertDialog.Builder(this).
				setView(lbao).
				setNegativeButton("\u53d6\u6d88", null).
				setPositiveButton("\u786e\u5b9a", new BrightnessSaveListener(this, biao1, biao2)).
				create().
				show();
			return true;
		case R.id.az:
			startActivity(new Intent(this, ReminderActivity.class));
			return true;
		case R.id.b0:
			// The seek bar appears only while the screen is in landscape; in portrait only a toast
			// is shown. The listener is attached on each selection, replacing the previous one.
			if (orientation.equals("heng")) {

				offsetSeekBar.setVisibility(View.VISIBLE);
				if (orientation.equals("heng"))
					offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekListener(this));
			} else {
				Toast.makeText(this, "\u4ec5\u53ef\u5728\u6a2a\u5c4f\u4e0b\u8c03\u6574", Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.b2:
			// The layout number is committed before recreate(), so the new instance's onCreate
			// reads it and inflates the matching layout. R.id.b3 and R.id.b4 do the same with 2
			// and 3.
			prefsEditor.putInt("buju", 1);
			prefsEditor.commit();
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
			// A light background switches the text to black through setBlackColor, which also
			// saves "yanse1"; the background colour itself is saved as "beijingse".
			rootLayout.setBackgroundColor(Color.WHITE);
			setBlackColor();
			prefsEditor.putString("beijingse", "#ffffff");
			prefsEditor.commit();
			return true;
		case R.id.b7:
			rootLayout.setBackgroundColor(0xffdfffc2);
			setBlackColor();
			prefsEditor.putString("beijingse", "#dfffc2");
			prefsEditor.commit();
			return true;
		case R.id.b8:
			EditText colorInput = new EditText(this);
			colorInput.setFocusable(true);
			// The field starts with the saved background colour, or "#000000" when none is saved.
			colorInput.setText(prefs.getString("beijingse", "#000000"));
			new AlertDialog.Builder(this).
				setTitle("\u8f93\u5165\u989c\u8272\u4ee3\u7801:").
				setView(colorInput).
				setNegativeButton("\u53d6\u6d88", null).
				setPositiveButton("\u786e\u5b9a", new BackgroundColorListener(this, colorInput)).
				create().
				show();
			return true;
		case R.id.b9:
			// Pictures chosen here come back to onActivityResult, which handles
			// REQUEST_GETIMAGE_BYCROP as the portrait picture and REQUEST_GETIMAGE_BYCROP2 as the
			// landscape one.
			new AlertDialog.Builder(this).
				setTitle("\u81ea\u5b9a\u4e49\u80cc\u666f\u56fe\u7247").
				setMessage("(\u6b64\u529f\u80fd\u9700\u8981\u8bfb\u5199\u5b58\u50a8\u7684\u6743\u9650\uff0c\u5982\u679c\u7cfb\u7edf\u5f39\u51fa\u7533\u8bf7\u6743\u9650\u7684\u7a97\u53e3\uff0c\u8bf7\u70b9\u51fb\u5141\u8bb8)\n\u4ece\u624b\u673a\u91cc\u9009\u62e9\u56fe\u7247\u4f5c\u4e3a\u8f6f\u4ef6\u80cc\u666f\uff0c\u8bf7\u5c3d\u91cf\u9009\u62e9\u548c\u624b\u673a\u5206\u8fa8\u7387\u4e00\u6837\u7684\uff0c\u8fd9\u6837\u4f1a\u66f4\u6e05\u6670\u3002\u7ad6\u5c4f\u8bf7\u9009\u62e9\u7ad6\u7248\u56fe\u7247\uff0c\u6a2a\u5c4f\u8bf7\u9009\u62e9\u6a2a\u7248\u56fe\u7247\u3002").
				setPositiveButton("\u8bbe\u7f6e\u7ad6\u5c4f\u80cc\u666f", new WallpaperPickListener(this)).
				setNegativeButton("\u8bbe\u7f6e\u6a2a\u5c4f\u80cc\u666f", new WallpaperPickAltListener(this)).
				create().
				show();
			return true;
		case R.id.b_:
			// Going back to black also clears both saved background picture paths, so onCreate no
			// longer loads a picture over the black colour.
			rootLayout.setBackgroundColor(Color.BLACK);
			setWhiteColor();
			prefsEditor.putString("beijingse", "#000000");
			prefsEditor.putString("hengpingbeijinglujing", "");
			prefsEditor.putString("shupingbeijinglujing", "");
			prefsEditor.commit();
			return true;
		// The style is applied to all four texts using the current customTypeface typeface, and it is stored
		// as "fontmod2".
		case R.id.bb:
			fontMode = Typeface.BOLD;
			hourText.setTypeface(customTypeface, fontMode);
			secondsText.setTypeface(customTypeface, fontMode);
			lunarText.setTypeface(customTypeface, fontMode);
			dateLabel.setTypeface(customTypeface, fontMode);
			prefsEditor.putInt("fontmod2", fontMode);
			prefsEditor.commit();
			return true;
		case R.id.bc:
			fontMode = Typeface.ITALIC;
			hourText.setTypeface(customTypeface, fontMode);
			secondsText.setTypeface(customTypeface, fontMode);
			lunarText.setTypeface(customTypeface, fontMode);
			dateLabel.setTypeface(customTypeface, fontMode);
			prefsEditor.putInt("fontmod2", fontMode);
			prefsEditor.commit();
			return true;
		case R.id.bd:
			fontMode = Typeface.BOLD_ITALIC;
			hourText.setTypeface(customTypeface, fontMode);
			secondsText.setTypeface(customTypeface, fontMode);
			lunarText.setTypeface(customTypeface, fontMode);
			dateLabel.setTypeface(customTypeface, fontMode);
			prefsEditor.putInt("fontmod2", fontMode);
			prefsEditor.commit();
			return true;
		case R.id.be:
			builtinFont = "shumaguan";
			customFontPath = "";
			// The landscape hour size shrinks by 46 sp only when it is above 150, so the default
			// 220 becomes 174; at 150 or below it is kept. The size is applied at once only in
			// landscape but is saved either way, and applyTypeface loads the built-in font after
			// the preferences are committed.
			if (hengFontSize > 150) {
				hengFontSize -= 46;
			}
			if (orientation.equals("heng")) {
				hourText.setTextSize(hengFontSize);
			}
			prefsEditor.putInt("hengpingshifensize", hengFontSize);
			fontMode = Typeface.NORMAL;
			prefsEditor.putInt("fontmod2", fontMode);
			prefsEditor.putString("neizhiziti", "shumaguan");
			prefsEditor.putString("zitilujing", "");
			prefsEditor.commit();
			applyTypeface();
			return true;
		case R.id.bf:
			builtinFont = "xinxing";
			customFontPath = "";
			// Same steps as the item above but with a reduction of 30, so 220 becomes 190.
			if (hengFontSize > 150) {
				hengFontSize -= 30;
			}
			if (orientation.equals("heng")) {
				hourText.setTextSize(hengFontSize);
			}
			prefsEditor.putInt("hengpingshifensize", hengFontSize);
			fontMode = Typeface.NORMAL;
			prefsEditor.putInt("fontmod2", fontMode);
			prefsEditor.putString("neizhiziti", "xinxing");
			prefsEditor.putString("zitilujing", "");
			prefsEditor.commit();
			applyTypeface();
			return true;
		case R.id.bg:
			// Runtime permissions exist only from API 23. The check covers only WRITE, but both
			// READ and WRITE are requested with request code 1. The request does not block, so the
			// confirmDialog below opens without waiting for the user's answer.
			if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
				requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE",
					"android.permission.WRITE_EXTERNAL_STORAGE" }, 1);
			}
			new AlertDialog.Builder(this).
				setTitle("\u81ea\u5b9a\u4e49\u5b57\u4f53").
				setMessage("\u9009\u62e9\u4e00\u4e2aTTF\u6216OTF\u683c\u5f0f\u7684\u5b57\u4f53\u6587\u4ef6").
				setPositiveButton("\u9009\u62e9\u5b57\u4f53", new StorageExportListener(this)).
				setNegativeButton("\u9047\u5230\u95ee\u9898\uff1f", new FaqDialogListener(this)).
				create().
				show();
			return true;
		case R.id.bh:
			// A autoFontSize of 0 means no default is recorded, so the current size is kept.
			if (autoFontSize != 0) {
				hengFontSize = autoFontSize;
			}
			if (orientation.equals("heng")) {
				hourText.setTextSize(hengFontSize);
			}
			prefsEditor.putInt("hengpingshifensize", hengFontSize);
			customFontPath = "";
			builtinFont = "";
			prefsEditor.putString("zitilujing", "");
			prefsEditor.putString("neizhiziti", "");
			fontMode = Typeface.NORMAL;
			// Resetting replaces customTypeface itself with the platform default, so later style picks apply
			// to that default typeface.
			customTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
			hourText.setTypeface(customTypeface, fontMode);
			secondsText.setTypeface(customTypeface, fontMode);
			lunarText.setTypeface(customTypeface, fontMode);
			dateLabel.setTypeface(customTypeface, fontMode);
			prefsEditor.putInt("fontmod2", fontMode);
			prefsEditor.commit();
			return true;
		case R.id.bj:
			// Sets the landscape hour size to 180, starts the slide animation now, and saves
			// "suijiweiyiisON" so onCreate restarts the animation on later launches.
			if (orientation.equals("heng")) {
				hourText.setTextSize(180);
			}
			prefsEditor.putInt("hengpingshifensize", 180);
			prefsEditor.commit();
			startSlideAnimation();
			prefsEditor.putBoolean("suijiweiyiisON", true);
			prefsEditor.commit();
			closeOptionsMenu();
			return true;
		case R.id.bk: {
			// RandomSpeedListener receives this field and reads it when the positive button is
			// pressed.
			EditText speedInput = new EditText(this);
			speedInput.setFocusable(true);
			speedInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("\u4f4d\u79fb\u901f\u5ea6")
				.setMessage("\u8bf7\u8f93\u5165\u4e00\u4e2a1000\u52301000000\u4e4b\u95f4\u7684\u6570\uff0c\u6570\u5b57\u8d8a\u5927\u79fb\u52a8\u8d8a\u6162")
				.setView(speedInput)
				.setNegativeButton("\u53d6\u6d88", null);
			builder.setPositiveButton("\u786e\u5b9a", new RandomSpeedListener(this, speedInput));
			builder.show();
			return true;
		}
		case R.id.bl: {
			// RandomRangeListener receives this field in the same way.
			EditText rangeInput = new EditText(this);
			rangeInput.setFocusable(true);
			rangeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("\u4f4d\u79fb\u8303\u56f4")
				.setMessage("\u8bf7\u8f93\u5165\u4e00\u4e2a\u5927\u4e8e0\u7684\u6570\uff0c\u8fd9\u4e2a\u6570\u5b57\u8868\u793a\u4f4d\u79fb\u7684\u8303\u56f4\uff0c\u4e5f\u5c31\u662f\u4ee5\u5c4f\u5e55\u4e2d\u5fc3\u4e3a\u5706\u70b9\u53ef\u6d3b\u52a8\u7684\u8303\u56f4\u534a\u5f84")
				.setView(rangeInput)
				.setNegativeButton("\u53d6\u6d88", null);
			builder.setPositiveButton("\u786e\u5b9a", new RandomRangeListener(this, rangeInput));
			builder.show();
			return true;
		}
		case R.id.bm:
			// Turning movement off saves the flag and recreates the activity, so the endlessly
			// repeating animation goes away with the old views and onCreate does not start it
			// again.
			prefsEditor.putBoolean("suijiweiyiisON", false);
			prefsEditor.commit();
			recreate();
			closeOptionsMenu();
			return true;
		case R.id.bo:
			// Acts only when the rainbow is not already on, so choosing the item again does not
			// start a second set of animators.
			if (!gradient1Enabled) {
				gradient1Enabled = true;
				altOptionSelected = false;
				startRainbowColors();
				prefsEditor.putBoolean("yansejianbian01isON", true);
				prefsEditor.putBoolean("yansejianbian2isON", false);
				prefsEditor.commit();
			}
			closeOptionsMenu();
			return true;
		case R.id.bp:
			// Switches to the second colour mode. If the saved colour is the gradient marker, the
			// gradient shader is removed and "#ffffff" is saved in its place; the rainbow
			// animators are then stopped.
			altOptionSelected = true;
			gradient1Enabled = false;
			if (textColor.equals("#fffff1")) {
				hourText.getPaint().setShader(null);
				hourText.invalidate();
				dateLabel.getPaint().setShader(null);
				dateLabel.invalidate();
				secondsText.getPaint().setShader(null);
				secondsText.invalidate();
				lunarText.getPaint().setShader(null);
				lunarText.invalidate();
				prefsEditor.putString("yanse1", "#ffffff");
				prefsEditor.commit();
			}
			// the animators may not have been started yet
			try {
				animator1.cancel();
				animator3.cancel();
				animator4.cancel();
				animator2.cancel();
			} catch (Exception e) {}
			prefsEditor.putBoolean("yansejianbian2isON", true);
			prefsEditor.putBoolean("yansejianbian01isON", false);
			prefsEditor.commit();
			closeOptionsMenu();
			return true;
		case R.id.bq:
			// Cancelling stops the animators at whatever colour they had reached, so the
			// setTextColorHex call below restores the saved textColor, gradient included.
			try {
				animator1.cancel();
				animator3.cancel();
				animator4.cancel();
				animator2.cancel();
			} catch (Exception e) {}
			gradient1Enabled = false;
			altOptionSelected = false;
			prefsEditor.putBoolean("yansejianbian01isON", false);
			prefsEditor.putBoolean("yansejianbian2isON", false);
			prefsEditor.commit();
			setTextColorHex(textColor);
			closeOptionsMenu();
			return true;
		case R.id.bs:
			// glowEnabled is set before the thread starts. R.id.bt only clears this flag and its
			// preference and holds no reference to the thread.
			AlphaPulseThread glowThread = new AlphaPulseThread(this);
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
			// "hh" is the 12-hour clock and "HH" below is the 24-hour clock. dateTimeFormat is
			// rebuilt from both parts so the combined pattern stays in step with the two stored
			// ones.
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
			// Each date item stores its pattern under "nianyuerigeshi" and rebuilds dateTimeFormat
			// with the current timeFormat.
			dateFormat = "yyyy-MM-dd";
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
			// lunarYearStyle holds "shengxiao" or "tiangan" and is updated after the toast; the
			// preference is what onCreate reads next time.
			prefsEditor.putString("xswshenme", "shengxiao");
			prefsEditor.commit();
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			lunarYearStyle = "shengxiao";
			return true;
		case R.id.c3:
			prefsEditor.putString("xswshenme", "tiangan");
			prefsEditor.commit();
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			lunarYearStyle = "tiangan";
			return true;
		case R.id.c4:
			// Puts the lunar text on the same line with a two-space separator. R.id.c5 stacks it
			// vertically with no separator, the same state onCreate builds from
			// "lynonglilingqiyihang". With layout 3 the preference is still saved; only the toast
			// differs.
			orientationLayout.setOrientation(LinearLayout.HORIZONTAL);
			separator = "  ";
			prefsEditor.putBoolean("lynonglilingqiyihang", false);
			prefsEditor.commit();
			if (layoutNumber == 3) {
				Toast.makeText(this,
					"\u5e03\u5c403\u4e0d\u652f\u6301\u6b64\u529f\u80fd\uff0c\u8bf7\u5207\u6362\u5230\u5e03\u5c401\u6216\u5e03\u5c402",
					Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f\uff0c\u8bf7\u8f6c\u5230\u6a2a\u5c4f\u67e5\u770b\uff01",
					Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.c5:
			orientationLayout.setOrientation(LinearLayout.VERTICAL);
			separator = "";
			prefsEditor.putBoolean("lynonglilingqiyihang", true);
			prefsEditor.commit();
			if (layoutNumber == 3) {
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
				setPositiveButton("\u786e\u5b9a", new CancelClickListener(this)).
				create().
				show();
			return true;
		case R.id.c8:
			// Lock-screen display is turned on through the notice dialog's LockScreenOnListener,
			// while the off item below clears the window flag directly.
			showPermissionNotice();
			return true;
		case R.id.c9:
			lockScreenDisplay = false;
			prefsEditor.putBoolean("suopingxianshi", lockScreenDisplay);
			prefsEditor.commit();
			// FLAG_SHOW_WHEN_LOCKED
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
			Toast.makeText(this, "\u5df2\u5173\u95ed", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.ca:
			// Requested orientation 0 is landscape, 1 is portrait and 4 is sensor. Each item
			// clears forcedOrientation, so the next onCreate applies the saved
			// "pingmufangxiangshezhi" value.
			setRequestedOrientation(0);
			forcedOrientation = false;
			orientationMode = "heng";
			prefsEditor.putString("pingmufangxiangshezhi", "heng");
			prefsEditor.commit();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.cb:
			setRequestedOrientation(1);
			forcedOrientation = false;
			orientationMode = "shu";
			prefsEditor.putString("pingmufangxiangshezhi", "shu");
			prefsEditor.commit();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.cc:
			setRequestedOrientation(4);
			orientationMode = "sensor";
			forcedOrientation = false;
			prefsEditor.putString("pingmufangxiangshezhi", "sensor");
			prefsEditor.commit();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f!", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.ce:
			// "duan" and "chang" hold the tap and long-press actions. tan reads clickAction: 0
			// opens the menu, 1 finishes the activity and 2 does nothing. Each item stores a
			// different pair; R.id.ce, for example, keeps taps opening the menu and sets long
			// press to 1.
			prefsEditor.putInt("duan", 0);
			prefsEditor.putInt("chang", 1);
			prefsEditor.commit();
			clickAction = 0;
			longClickAction = 1;
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			return true;
		case R.id.cf:
			prefsEditor.putInt("duan", 1);
			prefsEditor.putInt("chang", 0);
			prefsEditor.commit();
			clickAction = 1;
			longClickAction = 0;
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			return true;
		case R.id.cg:
			prefsEditor.putInt("duan", 2);
			prefsEditor.putInt("chang", 0);
			prefsEditor.commit();
			clickAction = 2;
			longClickAction = 0;
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			return true;
		case R.id.ch:
			prefsEditor.putInt("duan", 0);
			prefsEditor.putInt("chang", 2);
			prefsEditor.commit();
			clickAction = 0;
			longClickAction = 2;
			closeOptionsMenu();
			Toast.makeText(this, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_LONG).show();
			return true;
		case R.id.cj:
			// Hourly chime and hourly spoken time exclude each other: turning one on turns the
			// other off, in both the fields and the preferences.
			chimeEnabled = true;
			broadcastEnabled = false;
			prefsEditor.putBoolean("zhengdianxiangling", true);
			prefsEditor.putBoolean("zhengdianbaoshi", false);
			prefsEditor.commit();
			showMessageDialog("\u8bbe\u7f6e\u6210\u529f\uff01",
				"\u6574\u70b9\u54cd\u94c3\u5df2\u6253\u5f00\uff0c\n\u6574\u70b9\u62a5\u65f6\u5df2\u5173\u95ed\u3002\n(\u5728\u8fdb\u5165\u591c\u95f4\u6a21\u5f0f\u540e\u4f1a\u81ea\u52a8\u9759\u97f3)");
			return true;
		case R.id.ck:
			// Spoken time needs the recorded file a1.m4a in the app's files directory. Without it
			// the flags and preferences are left unchanged and only an error dialog is shown.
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
			startActivity(new Intent(this, VoiceSettingsActivity.class));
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
			startActivity(new Intent(this, ClockDisplayActivity.class));
			return true;
		case R.id.cp:
			startActivity(new Intent(this, CountdownActivity.class));
			return true;
		case R.id.cq:
			new AlertDialog.Builder(this).
				setTitle("\u653e\u5230\u9996\u9875").
				setMessage("\u662f\u5426\u5c06\u8ba1\u65f6\u5668\u529f\u80fd\u653e\u5230\u83dc\u5355\u9996\u9875(\u653e\u5230\u4e00\u7ea7\u83dc\u5355)\uff1f").
				setPositiveButton("\u653e\u5230\u9996\u9875", new FirstRunListener(this)).
				setNegativeButton("\u653e\u5230\u540e\u9762", new ResetFlagListener(this)).
				create().
				show();
			return true;
		case R.id.cr:
			new AlertDialog.Builder(this).
				setTitle("\u5192\u53f7\u95ea\u70c1\u5f00\u5173").
				setPositiveButton("\u6253\u5f00", new ColonBlinkOnListener(this)).
				setNegativeButton("\u5173\u95ed", new ColonBlinkOffListener(this)).
				create().
				show();
			return true;
		case R.id.cs:
			new AlertDialog.Builder(this).
				setTitle("\u6ef4\u7b54\u58f0\u5f00\u5173").
				setPositiveButton("\u6253\u5f00", new SoundOnListener(this)).
				setNegativeButton("\u5173\u95ed", new SoundOffListener(this)).
				create().
				show();
			return true;
		case R.id.ct:
			// Mirrors the whole layout horizontally by flipping scaleX between 1 and -1; the
			// mirror state is not saved.
			if (rootLayout.getScaleX() > 0) {
				rootLayout.setScaleX(-1);
			} else {
				rootLayout.setScaleX(1);
			}
			return true;
		case R.id.cu:
			// The toggle follows the view's current visibility rather than batteryVisible, and
			// saves the new state as "dianliangxianshi".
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
			// setLocale changes the resources' configuration, so strings loaded after this use the
			// new language, while text already on screen keeps its language.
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
			// All settings are reset only in ResetPrefsListener, after the positive button;
			// cancelling leaves everything as it is.
			new AlertDialog.Builder(this).
				setTitle("\u63d0\u793a").
				setMessage("\u6b64\u64cd\u4f5c\u5c06\u6e05\u7a7a\u672c\u8f6f\u4ef6\u7684\u5168\u90e8\u8bbe\u7f6e\uff0c\u4f7f\u8f6f\u4ef6\u6062\u590d\u5230\u521a\u5b89\u88c5\u65f6\u7684\u72b6\u6001\u3002").
				setPositiveButton("\u786e\u5b9a", new ResetPrefsListener(this)).
				setNegativeButton("\u53d6\u6d88", null).
				create().
				show();
			return true;
		case R.id.d6:
			startActivity(new Intent(this, AppActivity.class));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Found from R.id.a9, the same view as bottomPanel. In landscape, onCreate gives it
	 * layoutParams with landscapeOffset as its top margin.
	 */
	LinearLayout buttonPanel;
	android.widget.LinearLayout.LayoutParams layoutParams=new android.widget.LinearLayout.LayoutParams(
			android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
			android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
			);
	boolean lineBreakEnabled=false;
	int defaultStyleIndex=0;
	String channelDisabledMessage="渠道标记已关闭，开启的版本有6.3-6.6";
	/**
	 * Static, so onCreate can cancel the tick timer of a previous instance before starting a new
	 * one, keeping one ticking timer across recreations. On the first launch the cancel meets
	 * null, which the surrounding catch absorbs.
	 */
	static Timer clockTimer2;
	String defaultCode="8f7";
	boolean showFrame=true;
	int counter=0;
	int landscapeOffset=0;
	/**
	 * Static flag for the reminder bell. When it is true, the volume keys and ganb clear it and
	 * pause reminderBellPlayer.
	 */
	static boolean isPlaying=false;
	String verifyPrefix;
	boolean blinkSeparator;
	boolean tickSoundEnabled;
	int animDuration;
	int animOffset;
	Bitmap cachedBitmap;
	Bitmap cachedBitmapAlt;
	Drawable backgroundDrawable;
	Drawable foregroundDrawable;
	EditText editTextA;
	EditText editTextB;
	LinearLayout fontBlock;
	EditText offsetXInput;
	EditText inputFieldF;
	EditText inputFieldG;
	EditText hengSecondSizeField;
	EditText hengGongliSizeField;
	EditText hengNongliSizeField;
	int shuHourSize;
	int shuSecondSize;
	int shuGongliSize;
	int shuNongliSize;
	int hengSecondSize;
	int hengGongliSize;
	int hengNongliSize;
	int extraState;
	LinearLayout contentLayout;
	LinearLayout bottomPanel;
	TextView ampmText;
	HorizontalScrollView scrollView;
	String pendingText;
	String statusText;
	String currentText;
	String backgroundColor;
	String customAudioPath;
	/**
	 * Read from "isshoucianzhuang"; it stays true until the first landscape launch saves false.
	 */
	boolean firstLaunch=true;
	boolean tutorialRead=false;
	int alphaValue=0;
	/**
	 * Read from "xieyiyidu"; while it is false, onCreate shows the agreement dialog on every
	 * launch.
	 */
	boolean agreementRead=false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, because window features cannot be
		// requested once content is set. FLAG_FULLSCREEN hides the status bar, and
		// FLAG_KEEP_SCREEN_ON keeps the display awake while this window is visible.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题栏
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				);
		// The preferences are opened before the layout is chosen because the layout number is
		// itself a preference.
		prefs=getSharedPreferences("test",Activity.MODE_PRIVATE);
		prefsEditor=prefs.edit();
		//获取布局
		layoutNumber = prefs.getInt("buju", 1);
		if(layoutNumber==1){
			setContentView(R.layout.i);}
		else if(layoutNumber==2){
			setContentView(R.layout.j);
		}
		else{
			setContentView(R.layout.k);}
		// Runs after the layout is chosen, so 65566 only changes layoutNumber; the layout is still k.
		if(layoutNumber==65566){
			layoutNumber=DialogUtil.loadCount();
		}
		
		// The sticky immersive flags hide the navigation and status bars; a swipe shows them
		// briefly, after which they hide again. SystemUiVisibilityListener is told when the bars
		// change. Failures are ignored, so the screen still builds if the flags are rejected.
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
					.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
		} catch (Exception e) {
		}
		
		// Every view is looked up after setContentView, so each id must exist in all three
		// layouts. R.id.a9 is assigned to both buttonPanel and bottomPanel.
		rootLayout = (LinearLayout) findViewById(R.id.a1);
		buttonPanel = (LinearLayout) findViewById(R.id.a9);
		offsetSeekBar = (SeekBar) findViewById(R.id.ac);
		contentLayout = (LinearLayout) findViewById(R.id.a2);
		orientationLayout = (LinearLayout) findViewById(R.id.a5);
		bottomPanel = (LinearLayout) findViewById(R.id.a9);
		scrollView = (HorizontalScrollView) findViewById(R.id.a8);
		dateLabel = (TextView) findViewById(R.id.a6);
		hourText = (TextView) findViewById(R.id.a_);
		secondsText = (TextView) findViewById(R.id.aa);
		batteryText = (TextView) findViewById(R.id.a3);
		lunarText = (TextView) findViewById(R.id.a7);
		ampmText = (TextView) findViewById(R.id.a4);
		animationView = (ImageView) findViewById(R.id.ab);
		if (reminderBellPlayer == null) {
			reminderBellPlayer = MediaPlayer.create(this, R.raw.a);
		}
		if (chimePlayer == null) {
			chimePlayer = MediaPlayer.create(this, R.raw.e);
		}
		// 16777216 is 0x01000000, black with an alpha of 1 out of 255, so ampmText is practically
		// invisible while still serving as the anchor that tan and onKeyUp pass to
		// showOptionsMenu.
		ampmText.setTextColor(16777216);
		hourText.setClickable(true);
		dateLabel.setClickable(true);
		lunarText.setClickable(true);
		batteryText.setClickable(true);
		// verifyApp can exit the process here, before the timer and the rest of the setup below
		// start.
		verifyApp();
		// Cancels any timer left by an earlier instance, then schedules ClockTickTask with no
		// delay and a 1000 ms period. createBackgroundTask runs first, so backgroundTask already
		// holds a TimeTickTask when the timer starts.
		try {clockTimer2.cancel();} catch (Exception e) {}
		createBackgroundTask();
		clockTimer2 = new Timer();
		clockTimer2.schedule(new ClockTickTask(this), 0, 1000);
		
		// Runs once per installation. When the marker key is absent, every preference is cleared.
		// The old "dangqianbanben" value, read here before the clear, is kept under
		// "shangyibanben", then the marker and a new "dangqianbanben" are written. A fresh install
		// also takes this path, so all reads below then see their defaults.
		String lastVersion=prefs.getString("dangqianbanben", "升级之前的版本小于6.3");
		if(!prefs.getBoolean("yijingqingchuv6.3zhiqiandehuancun", false)){
			prefsEditor.clear();//会删除所有内容
			prefsEditor.putString("shangyibanben", lastVersion);//先记录老版本
			prefsEditor.putBoolean("yijingqingchuv6.3zhiqiandehuancun", true);
			prefsEditor.putString("dangqianbanben", "升级之前的版本是8.1");
			prefsEditor.commit();
		}		
		// Everything below copies preferences into fields with defaults, which form the settings
		// of a fresh install. Examples are a landscape hour size of 220, a portrait size of 60 and
		// a black "#000000" background. With the default patterns, dateTimeFormat further down
		// becomes "yyyy-MM-dd HH:mm:ss EEEE".
		firstLaunch=prefs.getBoolean("isshoucianzhuang", true);	
		currentText=prefs.getString("shijianzitiSize", "null");
		nightTime=prefs.getString("yetime", "0");
		dayTime=prefs.getString("ritime", "0");
		reminderTime=prefs.getString("txshuru", "");
		textColor=prefs.getString("yanse1", "#ffffff");
		lunarYearStyle=prefs.getString("xswshenme", "shengxiao");
		dateVisible=prefs.getBoolean("xsrqi", true);
		secondsVisible=prefs.getBoolean("xsmiao", true);
		clickAction=prefs.getInt("duan", 0);
		longClickAction=prefs.getInt("chang", 2);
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
		shuHourSize=prefs.getInt("shupingshifensize", 60);
		hengFontSize=prefs.getInt("hengpingshifensize", 220);
		shuSecondSize=prefs.getInt("shupingmiaosize", 20);
		shuGongliSize=prefs.getInt("shupinggonglisize", 26);
		shuNongliSize=prefs.getInt("shupingnonglisize", 16);
		hengSecondSize=prefs.getInt("hengpingmiaosize", 46);
		hengGongliSize=prefs.getInt("hengpinggonglisize", 30);
		hengNongliSize=prefs.getInt("hengpingnonglisize", 28);
		animDuration = prefs.getInt("suijiweiyisudu", 18000);
		animOffset = prefs.getInt("suijiweiyifanwei", 100);
		String customPath=prefs.getString("shupingbeijinglujing","");
		String customPath2=prefs.getString("hengpingbeijinglujing","");
		chimeEnabled=prefs.getBoolean("zhengdianxiangling",false);
		broadcastEnabled=prefs.getBoolean("zhengdianbaoshi",false);
		landscapeOffset=prefs.getInt("weizhipianyi", 0);
		customFontPath=prefs.getString("zitilujing","");
		builtinFont=prefs.getString("neizhiziti","");
		autoFontSize=prefs.getInt("zishiyingdezitidaxiao", 0);
		fontMode=prefs.getInt("fontmod2",0);
		glowEnabled=prefs.getBoolean("faguangzikaiguan",false);
		nightBrightness=prefs.getInt("yeliangdu", 20);
		// The day brightness defaults to the system brightness at this moment. Until the user
		// saves a value, day mode restores whatever brightness was set before the app started.
		dayBrightness=prefs.getInt("riliangdu", getScreenBrightness(this));
		hasExtraOptions=prefs.getBoolean("zhebgjishiqianzhi",false);
		agreementRead=prefs.getBoolean("xieyiyidu",false);
		tutorialRead=prefs.getBoolean("jiaochengyidu",false);
		blinkSeparator=prefs.getBoolean("maohaoshanshuo",false);
		tickSoundEnabled=prefs.getBoolean("didasheng",false);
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
		// With the saved movement flag on, the slide animation restarts while the screen is being
		// built.
		if (randomPosEnabled){
			startSlideAnimation();
		}
		//日期和星期格式
		dateTimeFormat = dateFormat + " " + timeFormat;
		//如果开启了农历日期分行
		if (lineBreakEnabled){
			// 1 is LinearLayout.VERTICAL, so the lunar text moves onto its own line and the
			// separator becomes empty.
			orientationLayout.setOrientation(1);
			separator="";
		}

		// SoundPool.Builder exists from API 21; older systems use the constructor with the same
		// ten streams on the music stream. load returns an id at once while decoding continues in
		// the background, so the sound may not be playable for a moment after start-up. onDestroy
		// releases this pool.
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
		// The saved orientation is applied only when the previous instance did not force one.
		// Otherwise the flag is consumed here and the forced rotation stays.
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
		// The screen counts as landscape only when it is strictly wider than tall; a square
		// display stays "shu", the field's initial value. applyTextSizes below depends on this
		// choice.
		if (screenWidth > screenHeight) {
			orientation = "heng";
		}
		applyTextSizes();
		// In landscape, the saved offset from "weizhipianyi" becomes the top margin of
		// buttonPanel.
		if (orientation.equals("heng")){
			layoutParams.setMargins(0, landscapeOffset, 0, 0);
			buttonPanel.setLayoutParams(layoutParams);
		}
		if (batteryVisible){
			batteryText.setVisibility(View.VISIBLE);}
		else{
			batteryText.setVisibility(View.GONE);}
		// Day mode shows full alpha with dayBrightness; any other "yjms" value shows half alpha
		// with nightBrightness. A refused brightness write is ignored.
		if (dayNightMode.equals("ri")){
			hourText.setAlpha(1f);
			dateLabel.setAlpha(1f);
			secondsText.setAlpha(1f);
			lunarText.setAlpha(1f);
			try{setScreenBrightness(this,dayBrightness);}catch(Exception e){}
		}else{
			hourText.setAlpha(0.5f);
			dateLabel.setAlpha(0.5f);
			secondsText.setAlpha(0.5f);
			lunarText.setAlpha(0.5f);
			try{setScreenBrightness(this,nightBrightness);}catch(Exception e){}}
		if (! dateVisible)
		{dateLabel.setVisibility(View.GONE);
			lunarText.setVisibility(View.GONE);}
		else{dateLabel.setVisibility(View.VISIBLE);
			lunarText.setVisibility(View.VISIBLE);}
		// Runs after the dateVisible branch, so a non-Chinese locale hides lunarText whatever that
		// setting is.
		if (! isChineseLocale(this)){lunarText.setVisibility(View.GONE);}
		if (!secondsVisible){
			secondsText.setVisibility(View.GONE);
			secondsVisible=false;}
		else
		{secondsText.setVisibility(View.VISIBLE);}
		//设置字体颜色
		setTextColorHex(textColor);
		//设置背景色
		rootLayout.setBackgroundColor(Color.parseColor(backgroundColor));
		//颜色渐变01
		if (gradient1Enabled){
			// Text colour and background are applied just above. When both colour modes are saved
			// as on, the first wins: its animators start and the second mode is cleared for this
			// session.
			altOptionSelected=false;
			startRainbowColors();
		}
		if (altOptionSelected){
			gradient1Enabled=false;
			// The animators are null unless startRainbowColors ran, so cancel() can throw; the
			// catch absorbs that.
			try {
				animator1.cancel();
				animator3.cancel();
				animator4.cancel();
				animator2.cancel();
			} catch (Exception e) {}
		}
		// With the blinking separator on, saveTextAndSync starts its clock thread.
		if(blinkSeparator){
			saveTextAndSync();}
		//校验不通过则关闭
		String a=verifyPrefix+changelog+channelDisabledMessage;
		// The string built above, changelog included, is digested with MD5, and hex characters 3
		// to 5 are compared with defaultCode. On a mismatch showFrame turns false, so tan no
		// longer opens the menu, and the activity finishes. Editing changelog or
		// channelDisabledMessage changes this digest.
		if (!md5Hex(a).substring(3,6).equals(defaultCode))
		{showFrame=false;finish();}
		// Sets alphaValue and hashSuffix, which showOptionsMenu compares later.
		checkSignature();
		// ExitDelayRunnable runs on its own thread and is given this activity.
		ExitDelayRunnable runnable = new ExitDelayRunnable(this);
		new Thread(runnable).start();
		// Long presses on the hour and seconds texts each get their own listener object.
		hourText.setOnLongClickListener(new ModeLongClickListener(this));
		secondsText.setOnLongClickListener(new ModeLongClickDuplicateListener(this));
		registerBatteryReceiver();
		if (!tutorialRead){}
		if (orientation.equals("heng")){
			// Only the first landscape launch tries 500 sp and registers two layout listeners on
			// hourText: setupLayoutListener's one-shot listener, which sets flagBu, and a
			// FontSizeLayoutListener. Any exception falls back to 220 sp. "isshoucianzhuang" is
			// then saved as false, so later landscape launches only apply the typeface; a first
			// launch in portrait leaves the flag set.
			if(firstLaunch){
				try {
					hengFontSize=500;
					hourText.setTextSize(hengFontSize);
					applyTypeface();
					setupLayoutListener();
					hourText.getViewTreeObserver().addOnGlobalLayoutListener(new FontSizeLayoutListener(this));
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
			// The portrait picture is used only when its saved path is non-empty and the file
			// still exists; otherwise the background colour set above stays.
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
			// Same as the portrait case, using the path from "hengpingbeijinglujing".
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

		checkSignature();
		// alphaValue starts at 0, so checkSignature must set it to 1 or the process exits here.
		if(alphaValue!=1){
			System.exit(0);}
		// Display over the lock screen is reapplied on every creation while "suopingxianshi" is
		// true.
		if (lockScreenDisplay){
			//锁屏时显示
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		}
		// DelayedLayoutRunnable runs on its own thread once the rest of onCreate is done.
		DelayedLayoutRunnable delayedTask = new DelayedLayoutRunnable(this);
		new Thread(delayedTask).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Volume keys pause the reminder bell if it is ringing, then change the music stream
		// volume. Returning true keeps the default key handling from also running.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			if (isPlaying){
				isPlaying = false;
				reminderBellPlayer.pause();}
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audioManager.adjustStreamVolume(
					AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			return true;}
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			if (isPlaying){
				isPlaying = false;
				reminderBellPlayer.pause();}
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audioManager.adjustStreamVolume(
					AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			return true;}
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// BackKeyTask runs on a new thread, and the key then passes on to the default
			// handling, so back still behaves as usual.
			BackKeyTask backTask = new BackKeyTask(this);
			new Thread(backTask).start();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The menu key opens the popup on release, anchored at ampmText, and returns true so the
		// system does not show its own menu.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			showOptionsMenu(ampmText);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * flagT becomes true in onUserLeaveHint, for example when the user presses home, and onResume
	 * sets it back to false.
	 */
	boolean flagT=false;
	boolean flagV=false;
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each onCreate builds its own sound pool, so it is released with its screen.
		if (soundPool != null)
			soundPool.release();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// When defaultStyleIndex is 1, the frame animation plays on resume and the index is reset,
		// so the animation does not play again on the next resume.
		if (defaultStyleIndex == 1){
			playSlideAnimation();
			defaultStyleIndex=0;
		}
		flagT=false;
	}
	@Override
	protected void onUserLeaveHint(){
		super.onUserLeaveHint();
		flagT=true;}
public void verifyApp(){
	// The app label is hashed, and its first three hex digits must equal one of two values;
	// otherwise the content view is cleared and the process exits. The single "|" evaluates both
	// digests. The string resource R.string.b goes through the same test, but a mismatch there
	// only sets showFrame false, which turns off the tap menu in tan.
	String c = getAppName(this);
	if (!(md5Hex(c).substring(0,3).equals("fbc")|md5Hex(c).substring(0,3).equals("977")))
	{setContentView((View) null);
		System.exit(0);}
	String s=getString(R.string.b);
	String s1=s;
	if (!(md5Hex(s1).substring(0,3).equals("fbc")|md5Hex(s).substring(0,3).equals("977")))
	{showFrame=false;}
}
public int getScreenWidth() {
	// getSize gives the display size in pixels; startHeartAnimation uses the width and height to
	// place the heart.
	Point outSize = new Point();
	getWindowManager().getDefaultDisplay().getSize(outSize);
	return outSize.x;
}

public int getScreenHeight() {
	Point outSize = new Point();
	getWindowManager().getDefaultDisplay().getSize(outSize);
	return outSize.y;
} 

public void createBackgroundTask() {
	// Only creates the TimeTickTask and stores it; nothing here schedules or runs it.
	backgroundTask =new TimeTickTask(this);
}

protected void showFontSizeDialog() {
	// The dialog's fields are kept in activity fields rather than locals, and
	// SettingsConfirmListener is handed only this activity. Each field is pre-filled with its
	// current size: editTextA portrait hour, editTextB landscape hour, offsetXInput portrait
	// seconds, inputFieldF and inputFieldG portrait date and lunar, then the three landscape
	// fields. ToggleVisibilityListener is attached to the checkbox.
	LayoutInflater inflater = LayoutInflater.from(this);
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	View dialogView = inflater.inflate(R.layout.aq, null);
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
	editTextA.setText(shuHourSize+"");
	editTextB.setText(hengFontSize+"");
	offsetXInput.setText(shuSecondSize+"");
	inputFieldF.setText(shuGongliSize+"");
	inputFieldG.setText(shuNongliSize+"");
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
	// Two frames of 100 ms alternate in a loop, five changes a second. Meanwhile a translation
	// moves the view from 500 px below its place to 1800 px above it over 5000 ms, once. fillAfter
	// is off, so the view returns to its place when done, and AnimationHider is given the end
	// event.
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
	translateAnimation.setRepeatMode(Animation.REVERSE);
	translateAnimation.setRepeatCount(0);
	translateAnimation.startNow();
	translateAnimation.setAnimationListener(new AnimationHider(this));
}
/**
 * Public methods that take one View match the android:onClick signature, so layout buttons can
 * call them by name. Each sets textColor and calls saveColor, which applies and saves it;
 * setcaihong sets "#fffff1", the gradient marker.
 */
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
	// The entry is pre-filled with the saved text colour, and ColorInputListener receives the
	// field for the positive button.
	EditText input = new EditText(this);
	input.setFocusable(true);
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
	// Acts only when the saved mode is "sensor". It toggles between SCREEN_ORIENTATION_LOCKED and
	// SCREEN_ORIENTATION_SENSOR for this session, tracked in orientationLocked, and writes nothing
	// to preferences. In the fixed modes a tap does nothing.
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
	// Does nothing while showFrame is false, which the checks in onCreate and verifyApp can cause.
	// Otherwise clickAction chooses between the menu, finishing the activity, and nothing.
	if (showFrame){
		if (clickAction == 0){
			showOptionsMenu(ampmText);
		} else if (clickAction == 1){
			finish();
		} else if (clickAction == 2){}
	}}
	String hashPrefix;
	int heartX;
	int heartY;
	boolean heartShowing;
	/**
	 * Request codes that onActivityResult uses to tell a portrait picture (1) from a landscape one
	 * (2).
	 */
	static final int REQUEST_GETIMAGE_BYCROP = 1;
	static final int REQUEST_GETIMAGE_BYCROP2 = 2;
	/**
	 * False until the first global layout of hourText after setupLayoutListener, then true.
	 */
	boolean         flagBu = false;
	String                  customFontPath2;
	int colorPresetIndex;
	String  clockTime ;
	TextView clockView;
	int heartStep;
	/**
	 * ":" when the hour and seconds text sizes are equal, empty otherwise; set by applyTextSizes.
	 */
	String colonSeparator = "";
	int ganbClickCount = 0;
	String previousMinute = "";
	String currentMinute = "";
	// 完整的日期时间文本、字号是否已缩小、两次测得的小时文本横坐标
	String dateTimeText;
	boolean textShrunk;
	int initialHourX;
	int laterHourX;

	SpannableString highlightNotice(String text, String... patterns) {
		// Works like highlightMatches, but each match gets yellow text on a red background. 33 is
		// Spannable.SPAN_EXCLUSIVE_EXCLUSIVE.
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

	public String md5Hex(String paramString) {
		// Hashes the UTF-8 bytes and returns 32 lowercase hex digits through toHex; "abc", for
		// example, gives "900150983cd24fb0d6963f7d28e17f72". The callers compare short substrings
		// of this text with fixed values.
		MessageDigest localMessageDigest = null;
		try {
			localMessageDigest = MessageDigest.getInstance("MD5");
			localMessageDigest.update(paramString.getBytes("UTF-8"));
		} catch (Exception localObject) {
		}
		return toHex(localMessageDigest.digest());
	}
	
	public void applyTypeface()
	{
		// Starts from the platform default typeface in the current fontMode style. A built-in
		// asset font replaces it only when no custom path is set, and a custom file replaces it
		// whenever that file exists. A file or asset that fails to load throws an exception that
		// is swallowed, keeping the choice made so far. The result is applied with fontMode to
		// five texts, batteryText included, whereas the style menu items set four.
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

			hourText.setTypeface(customTypeface, fontMode);
			secondsText.setTypeface(customTypeface, fontMode);
			dateLabel.setTypeface(customTypeface, fontMode);
			batteryText .setTypeface(customTypeface, fontMode);
			lunarText.setTypeface(customTypeface, fontMode);
	}

	/**
	 * 开始心形动画
	 */
	public void startHeartAnimation(int celsiusSize) {
		// The heart starts invisible at 70 percent of the screen width and at the full screen
		// height, e.g. x = 756 on a 1080 px wide screen, with a layout box four times celsiusSize
		// on each side. It is added to rootLayout, and ViewMover, on its own thread, is given the
		// view and the size.
		heartShowing = true;
		colorPresetIndex=0;
		TextView tv = new TextView(this);
		tv.setText("♥");
		tv.setTextSize(celsiusSize);
		tv.setTextColor(Color.rgb(255, 33, 70));
		heartX = getScreenWidth() * 7 / 10;
		heartY = getScreenHeight(); // the bottom of the text
		tv.layout(heartX, heartY, heartX + celsiusSize * 4, heartY + celsiusSize * 4);
		tv.setVisibility(View.INVISIBLE);
		 
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT); 

		params.setMargins(0, 0, 0, 0);
		tv.setLayoutParams(params);
		rootLayout.addView(tv);
		heartStep = 0;
		new Thread(new ViewMover(this, tv, celsiusSize)).start();
	}
	
	public String getSdCardPath() {
		// Returns null when external storage is not mounted, so callers comparing paths with the
		// result must tolerate null.
		String strDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) { // 判断sd卡是否存在
			strDir = Environment.getExternalStorageDirectory().toString();// 获取sd卡路径
		}
		return strDir;
	}

	public String getAppName(Context context) {
		// Returns null for a null context, or when reading the label throws anything at all.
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
	
       public   void setupLayoutListener( ){
    	   // Registers a one-shot listener. On the first global layout of hourText it removes
    	   // itself, using the newer removal method from API 16 (JELLY_BEAN) and the older one
    	   // before that, and sets flagBu to true.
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
		// Html.fromHtml turns the font tags into coloured spans in the message; NoOpClickListener
		// is attached to the button.
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this).setTitle("提示")
				.setMessage(Html.fromHtml("检测到您是初次安装，已为您自动设置字体大小。如果界面<font color=\"#ff6678\">文字显示不全</font>或者显示异常，请进入设置菜单，将字体大小设置中的<font color=\"#ff6678\">【横屏的小时和分钟】</font>减小即可。"))
				.setPositiveButton("确定", new NoOpClickListener(this));
		localBuilder.create().show();
	}

	public void applyTextSizes() {
		// Landscape and portrait each have four saved sizes. The landscape defaults of 220 for the
		// hour and 46 for the seconds differ, so colonSeparator becomes empty; equal sizes give
		// ":". An orientation other than "heng" or "shu" leaves both the sizes and the separator
		// unchanged.
		if (orientation.equals("heng")) {
			hourText.setTextSize(hengFontSize);
			lunarText.setTextSize(hengNongliSize);
			dateLabel.setTextSize(hengGongliSize);
			secondsText.setTextSize(hengSecondSize);
			if (hengFontSize == hengSecondSize) {
				colonSeparator = ":";
			} else {
				colonSeparator = "";
			}
		} else if (orientation.equals("shu")) {
			hourText.setTextSize(shuHourSize);
			lunarText.setTextSize(shuNongliSize);
			dateLabel.setTextSize(shuGongliSize);
			secondsText.setTextSize(shuSecondSize);
			if (shuHourSize == shuSecondSize) {
				colonSeparator = ":";
			} else {
				colonSeparator = "";
			}
		}
	}

	public void startRainbowColors() {
		// 清除渐变着色器，恢复为白色
		if (textColor.equals("#fffff1")) {
			// A gradient shader would hide the animated colours, so it is removed first, and the
			// saved colour becomes "#ffffff" in that case.
			hourText.getPaint().setShader(null);
			hourText.invalidate();
			dateLabel.getPaint().setShader(null);
			dateLabel.invalidate();
			secondsText.getPaint().setShader(null);
			secondsText.invalidate();
			lunarText.getPaint().setShader(null);
			lunarText.invalidate();
			prefsEditor.putString("yanse1", "#ffffff");
			prefsEditor.commit();
		}
		int red = Color.parseColor("#ff3838");
		int pink = Color.parseColor("#ff59da");
		int blue = Color.parseColor("#5988ff");
		int green = Color.parseColor("#08ad00");
		int yellow = Color.parseColor("#ffcc00");

		// Each animator runs red, pink, blue, green, yellow and back to red over 25 s, calling
		// setTextColor through the "textColor" property. ArgbEvaluator blends the four channels
		// separately; plain int interpolation would pass through unrelated colours. A repeat count
		// of 1000000000 cycles of 25 s keeps it running far longer than any session.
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

		animator3 = ObjectAnimator.ofInt(secondsText, "textColor", red, pink, blue, green, yellow, red);
		animator3.setDuration(25000);
		animator3.setRepeatCount(1000000000);
		animator3.setEvaluator(new ArgbEvaluator());
		animator3.start();

		animator4 = ObjectAnimator.ofInt(lunarText, "textColor", red, pink, blue, green, yellow, red);
		animator4.setDuration(25000);
		animator4.setRepeatCount(1000000000);
		animator4.setEvaluator(new ArgbEvaluator());
		animator4.start();
	}

	/**
	 * Any tap pauses the reminder bell. The counter counts every tap since the last dialog and
	 * nothing clears it in between, so the ten taps need not be consecutive.
	 */
	public void ganb(View view) {
		if (isPlaying) {
			isPlaying = false;
			reminderBellPlayer.pause();
		}
		ganbClickCount++;
		// 连续点击10次后询问是否恢复默认
		if (ganbClickCount == 10) {
			new AlertDialog.Builder(this).setTitle("恢复默认").setMessage("确定要全部恢复默认吗").setCancelable(false)
					.setPositiveButton("确定", new RestoreDefaultsListener(this))
					.setNegativeButton("取消", null).create().show();
			ganbClickCount = 0;
		}
	}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
			super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

			// Request code 1 handles the portrait picture. The chosen image is decoded from its
			// content URI; on success the old cached bitmap is recycled. The new bitmap is written
			// as a quality-80 JPEG to a1.jpg in the files directory, and that path is saved under
			// "shupingbeijinglujing" for onCreate. The new background appears at once only if the
			// screen is currently portrait.
			if (requestCode == REQUEST_GETIMAGE_BYCROP) {
				if (resultCode == RESULT_OK) {

					if (null != imageReturnedIntent) {

						Uri selectedImage = imageReturnedIntent.getData();
						String[] filePathColumn = { MediaStore.Images.Media.DATA };
						// Queries the legacy DATA column for the picture's file path; the bitmap
						// itself is read from the stream below.
						Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
						cursor.moveToFirst();
						String imgPath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
						cursor.close();

						ContentResolver cr = this.getContentResolver();

						Bitmap picked = null;
						try (InputStream in = cr.openInputStream(selectedImage)) {
							picked = BitmapFactory.decodeStream(in);
						} catch (IOException e) {
						}
						// A picture that cannot be opened or decoded leaves the background as it is.
						if (picked == null)
							return;
						if (cachedBitmap != null)
							cachedBitmap.recycle();
						cachedBitmap = picked;

						String savePath = getFilesDir() + "/a1.jpg";
						File file = new File(savePath);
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

						if (orientation.equals("shu"))
							rootLayout.setBackground(new BitmapDrawable(getResources(), cachedBitmap));
					}
				}
			}

			// Request code 2 does the same for landscape, using cachedBitmapAlt, a2.jpg and
			// "hengpingbeijinglujing".
			if (requestCode == REQUEST_GETIMAGE_BYCROP2) {
				if (resultCode == RESULT_OK) {

					if (null != imageReturnedIntent) {

						Uri selectedImage2 = imageReturnedIntent.getData();
						String[] filePathColumn2 = { MediaStore.Images.Media.DATA };

						Cursor cursor2 = getContentResolver().query(selectedImage2, filePathColumn2, null, null,
								null);
						cursor2.moveToFirst();

						String imgPath2 = cursor2.getString(cursor2.getColumnIndex(filePathColumn2[0]));
						cursor2.close();

						ContentResolver cr = this.getContentResolver();

						Bitmap picked2 = null;
						try (InputStream in = cr.openInputStream(selectedImage2)) {
							picked2 = BitmapFactory.decodeStream(in);
						} catch (IOException e) {
						}
						if (picked2 == null)
							return;
						if (cachedBitmapAlt != null)
							cachedBitmapAlt.recycle();
						cachedBitmapAlt = picked2;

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

		 // Sets black text and applies it through setTextColorHex, which also drops any gradient
		 // shader, then saves it as "yanse1". setWhiteColor below does the same with white.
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
		// Moves the content from offset (-animOffset, -animOffset) to (+animOffset, +animOffset)
		// over animDuration ms, and back again, forever. With the defaults of 100 and 18000, the
		// layout drifts 200 px along each axis every 18 s. fillAfter keeps the final
		// transformation in place if the animation ends.
		Animation ani = new TranslateAnimation(0 - animOffset, animOffset, 0 - animOffset, animOffset);
		ani.setDuration(animDuration);
		contentLayout.setAnimation(ani);
		ani.setFillEnabled(true);
		ani.setFillAfter(true);
		ani.setRepeatMode(Animation.REVERSE);
		ani.setRepeatCount(Animation.INFINITE);
		ani.startNow();
	}	public void  saveColor(){
		// Applies textColor and saves it as "yanse1", the key onCreate reads for the text colour.
		setTextColorHex(textColor);
		prefsEditor.putString("yanse1", textColor);
		prefsEditor.commit();
	}
	public void showPermissionNotice() {
		// highlightNotice colours every match of the passed phrase yellow on red inside the
		// notice. LockScreenOnListener is attached to the acknowledge button.
		new AlertDialog.Builder(this).setTitle("注意！").setMessage(highlightNotice("1.使用此功能前，必须手动开启权限。\n开启方法：打开手机的系统设置，找到应用管理(有的手机叫[我的应用]或[更多应用]之类的)，然后找到简黑时钟点进去，找到权限设置项点进去，有一项叫做[在锁屏之上显示内容]的权限，把它设置为允许。\n2.软件退出后或在后台运行时无效，锁屏之前本软件必须是在前台运行的。\n3.锁屏界面下要想解锁，按返回键或home键即可进入系统默认锁屏界面。","开启权限")).setPositiveButton("知道了", new LockScreenOnListener(this)).create().show();
	}

	/**
	 * 播报当前时间
	 */
	public void announceTime() {
		// Formats the time as "HH:mm" and replaces the colon with one character, so 08:05 yields
		// five chars: '0', '8', that character, '0' and '5'. An intro recording from the files
		// directory plays first, and ChimeStepOneListener, attached to the player, receives the
		// characters.
		char[] timeChars = new SimpleDateFormat("HH:mm").format(new Date()).replace(":", "点").toCharArray();
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(getFilesDir() + "/a现在时间是" + ".m4a");
			player.prepare();
		} catch (Exception e) {
		}
		player.start();
		player.setOnCompletionListener(new ChimeStepOneListener(this, timeChars));
	}
	
	public void checkSignature() {
		// alphaValue is set to 1 before anything else; the exit check in onCreate reads it. Every
		// signing certificate's char string is concatenated and "790" is appended, with +=
		// converting the int. The MD5 hex of that text supplies hashSuffix (characters 28 to 31)
		// and hashPrefix (characters 1 to 4), and characters 2 to 5 are compared with a fixed
		// value.
		alphaValue = 1;

		PackageManager pm = getPackageManager();

		// If the package lookup throws NameNotFoundException, the builder stays empty and only
		// "790" is hashed.
		StringBuilder sb = new StringBuilder();
		try {
			// 根据包名获取签名
			PackageInfo packinfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);

			// 转换为数组
			Signature[] signatures = packinfo.signatures;
			for (int i = 0; i < signatures.length; ++i) {
				// 循环拼接签名
				Signature sign = signatures[i];
				sb.append(sign.toCharsString());
			}

		} catch (PackageManager.NameNotFoundException e)
		{

		}
		String inputText = sb.toString();
		inputText += 790;

		String str = md5Hex(inputText);

		hashSuffix = str.substring(28, 32);
		hashPrefix = str.substring(1, 5);

		if (!str.substring(2, 6).equals("85ea")) {
			int value = Integer.parseInt(6 + "u");
			hourText.setText(value);

			closeActivity();
		}
	}
	public void closeActivity() {
		// Only finishes this activity.
		finish();
	}
	
}
