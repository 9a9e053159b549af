package com.hm.nordelin;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Clock screen Activity: holds the time and date views, the popup options menu, the text colour
 * themes and a file picker that flags .ttf and .otf files with their own icon.
 */
public class hm extends Activity {
	// 为true时在菜单中标记第二个显示模式
	static boolean altOptionSelected = false;
	/**
	 * Static fields live as long as the process, so their values outlast any recreation of this
	 * activity.
	 */
	static boolean sharedFlag = false;
	static MediaPlayer bgMusicPlayer = null;
	static MediaPlayer alarmPlayer = null;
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
	Timer clockTimer;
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
	// 在菜单中标记为选中项的序号（1-3）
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
	private TextView dateLabel1;
	private TextView hourText1;
	private TextView dateText1;
	TextView secondaryText;
	TextView dotText;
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
	 * -2 is WRAP_CONTENT, for both width and height.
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
	 * Created during field initialisation, so it posts to the looper of the thread that builds the
	 * activity.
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
		// Adding 0.5 before the int cast rounds non-negative results to the nearest sp; e.g. 43px
		// at scaledDensity 2.0 gives 21.5 + 0.5 = 22.
		return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
	}

	/**
	 * 设置系统屏幕亮度并通知变更
	 */
	public static void setScreenBrightness(Context context, int brightness) {
		ContentResolver resolver = context.getContentResolver();
		Uri uri = Settings.System.getUriFor("screen_brightness");
		// Writing system settings needs the WRITE_SETTINGS grant, and putInt throws
		// SecurityException without it; the value is on the system 0-255 scale.
		Settings.System.putInt(resolver, "screen_brightness", brightness);
		// Notifies observers of this URI so they pick up the new value.
		resolver.notifyChange(uri, (ContentObserver) null);
	}

	/**
	 * 点击显示选项菜单
	 */
	private void showOptionsMenu(View clickedView) {
		// 创建Popup菜单并关联到点击的视图
		PopupMenu popupMenu = new PopupMenu(this, clickedView);
		// 从资源加载菜单
		popupMenu.getMenuInflater().inflate(R.menu.a, popupMenu.getMenu());

		popupMenu.getMenu().findItem(R.id.d6).setVisible(true);
		// 获取菜单标题文本，结果未使用
		String menuTitle = popupMenu.getMenu().findItem(R.id.d6).getTitle().toString();

		if (hasExtraOptions == true) {
			popupMenu.getMenu().findItem(R.id.aq).setVisible(true);
			popupMenu.getMenu().findItem(R.id.ar).setVisible(true);
		}

		// 为当前选中的项添加标记●
		if (pendingIndex == 1) {
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.b2);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		} else if (pendingIndex == 2) {
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.b3);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		} else if (pendingIndex == 3) {
			MenuItem selectedItem = popupMenu.getMenu().findItem(R.id.b4);
			String newTitle = selectedItem.getTitle() + " ●";
			selectedItem.setTitle(newTitle);
		}

		// Only one of bo and bp is marked; gradient1Enabled wins when both flags are true.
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
			// Runs after show(), so the popup is already on screen when the activity finishes; a
			// null hashSuffix throws here.
			finish();
		}
	}

	/**
	 * 递归为容器内所有按钮绑定点击监听器
	 */
	private void bindButtonClicks(ViewGroup container) {
		if (container != null) {
			int childCount = container.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View child = container.getChildAt(i);
				// CheckBox and other CompoundButton subclasses extend Button, so they also get the
				// colour picker listener and are not descended into.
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
		ContentResolver resolver = context.getContentResolver();
		int brightness = 0;
		try {
			// A missing setting throws, and the method then returns 0.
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
		return new StringBuffer(in).reverse().toString();
	}

	/**
	 * 显示文件浏览器（弹窗展示文件列表）
	 * @param path 起始浏览路径
	 */
	final void showFileBrowser(String path) {
		FileListFilter filter = new FileListFilter(this);
		File dir = new File(path);
		// listFiles returns null when path is not a readable directory; the dialog then shows only
		// the header row.
		File[] fileArray = dir.listFiles(filter);
		if (fileArray != null) {
			sortFiles(fileArray);
		}
		List<Map<String, Object>> result = new ArrayList<>();

		// 非根路径时第一项为返回上一级目录，否则为提示项
		if (!path.equals(getRootPath())) {
			Map<String, Object> item = new HashMap<>();
			item.put("name", "返回上一级目录");
			item.put("image", R.drawable.a);
			item.put("path", dir.getParent());
			item.put("isDire", true);
			result.add(item);
		} else {
			Map<String, Object> item = new HashMap<>();
			item.put("name", "请选择:");
			item.put("path", getRootPath());
			item.put("isDire", true);
			result.add(item);
		}

		if (fileArray != null) {
			for (int i = 0; i < fileArray.length; i++) {
				Map<String, Object> item = new HashMap<>();
				item.put("name", fileArray[i].getName());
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
				boolean isDirectory = fileArray[i].isDirectory();
				item.put("isDire", isDirectory);
				result.add(item);
			}
		}

		String[] from = {"name", "image"};
		int[] to = {R.id.c, R.id.b};
		SimpleAdapter listAdapter = new SimpleAdapter(this, result, R.layout.a, from, to);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setAdapter(listAdapter, new FileItemClickListener(this, result));
		builder.show();
	}

	private void registerBatteryReceiver() {
		BatteryReceiver batteryReceiver = new BatteryReceiver(this);
		IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// Battery-changed is a sticky broadcast, so the receiver gets the current state at once;
		// each call registers another receiver.
		registerReceiver(batteryReceiver, batteryFilter);
	}

	final boolean isMpBuild() {
		// Depends on the Application class's simple name; renaming that class changes the result.
		return "mp".equals(getApplication().getClass().getSimpleName());
	}

	// 遍历模式数组，在输入字符串中查找所有匹配的部分，并为其设置颜色0x888888
	SpannableString highlightMatches(String input, String... patterns) {
		// 创建 SpannableString 对象，用于应用文本样式
		SpannableString spannable = new SpannableString(input);
		// 遍历模式数组
		for (int i = 0; i < patterns.length; i++) {
			String pattern = patterns[i];
			// 编译正则表达式模式
			Pattern compiledPattern = Pattern.compile(pattern);
			// 在 SpannableString 中查找匹配的部分
			Matcher matcher = compiledPattern.matcher(spannable);

			// 遍历所有匹配项
			while (matcher.find()) {
				int start = matcher.start(); // 匹配的起始位置
				int end = matcher.end(); // 匹配的结束位置

				int color = 0x888888;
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
		lastMessage = dateText1.getText().toString();
		lastStatus = dateText1.getText().toString();

		// Each call starts another thread; nothing here stops a previous one.
		ClockLoopRunnable clockLoop = new ClockLoopRunnable(this);
		new Thread(clockLoop).start();
	}

	/**
	 * 按配色序号设置文字颜色，并记录下一次使用的序号
	 *
	 * @param colorScheme 配色序号（1-8）
	 */
	public void setColorTheme(int colorScheme) {
		// Cycles 1→2→…→8→1 through colorStep. Values outside 1-8 change neither colours nor
		// colorStep. Any gradient shader stays in place and overrides these colours.
		switch (colorScheme) {
			case 1:
				hourText1.setTextColor(0xFFFF4646);
				dateLabel1.setTextColor(0xFFFF4646);
				dateText1.setTextColor(0xFFFF4646);
				dotText.setTextColor(0xFFFF4646);
				colorStep = 2;
				break;

			case 2:
				hourText1.setTextColor(0xFFEA00AB);
				dateLabel1.setTextColor(0xFFEA00AB);
				dateText1.setTextColor(0xFFEA00AB);
				dotText.setTextColor(0xFFEA00AB);
				colorStep = 3;
				break;

			case 3:
				hourText1.setTextColor(0xFF2F6AFF);
				dateLabel1.setTextColor(0xFF2F6AFF);
				dateText1.setTextColor(0xFF2F6AFF);
				dotText.setTextColor(0xFF2F6AFF);
				colorStep = 4;
				break;

			case 4:
				hourText1.setTextColor(0xFF00C000);
				dateLabel1.setTextColor(0xFF00C000);
				dateText1.setTextColor(0xFF00C000);
				dotText.setTextColor(0xFF00C000);
				colorStep = 5;
				break;

			case 5:
				hourText1.setTextColor(0xFFFFC600);
				dateLabel1.setTextColor(0xFFFFC600);
				dateText1.setTextColor(0xFFFFC600);
				dotText.setTextColor(0xFFFFC600);
				colorStep = 6;
				break;

			case 6:
				hourText1.setTextColor(0xFFF96900);
				dateLabel1.setTextColor(0xFFF96900);
				dateText1.setTextColor(0xFFF96900);
				dotText.setTextColor(0xFFF96900);
				colorStep = 7;
				break;

			case 7:
				hourText1.setTextColor(0xFF00E5DD);
				dateLabel1.setTextColor(0xFF00E5DD);
				dateText1.setTextColor(0xFF00E5DD);
				dotText.setTextColor(0xFF00E5DD);
				colorStep = 8;
				break;

			case 8:
				hourText1.setTextColor(0xFFA800FF);
				dateLabel1.setTextColor(0xFFA800FF);
				dateText1.setTextColor(0xFFA800FF);
				dotText.setTextColor(0xFFA800FF);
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
		// "#fffff1" selects the gradient rather than a plain colour. Other values must parse with
		// Color.parseColor or it throws IllegalArgumentException; null throws before that.
		if (!colorHex.equals("#fffff1")) {

			hourText1.getPaint().setShader(null); // 清除渐变
			hourText1.invalidate();

			dateLabel1.getPaint().setShader(null); // 清除渐变
			dateLabel1.invalidate();

			dateText1.getPaint().setShader(null); // 清除渐变
			dateText1.invalidate();

			dotText.getPaint().setShader(null);
			dotText.invalidate();

			hourText1.setTextColor(Color.parseColor(colorHex));
			dateLabel1.setTextColor(Color.parseColor(colorHex));
			dateText1.setTextColor(Color.parseColor(colorHex));
			dotText.setTextColor(Color.parseColor(colorHex));
		} else {
			// The opaque base colour is set first because the paint's alpha still applies under
			// the shader.
			hourText1.setTextColor(Color.parseColor(colorHex));
			dateLabel1.setTextColor(Color.parseColor(colorHex));
			dateText1.setTextColor(Color.parseColor(colorHex));
			dotText.setTextColor(Color.parseColor(colorHex));
			applyGradient(hourText1);
			applyGradient(dateLabel1);
			applyGradient(dateText1);
			applyGradient(dotText);
		}
	}

	/**
	 * 使用弹窗显示提示信息
	 *
	 * @param title   标题
	 * @param content 内容
	 */
	public void showMessageDialog(String title, String content) {
		// A null listener means the button only dismisses the dialog.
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
		// Sorts in place, so the caller's array is reordered.
		java.util.Arrays.sort(files, new FileComparator(this));
	}

	/**
	 * 判断系统使用的语言是否为中文。
	 *
	 * @param context 上下文对象，用于获取系统配置信息
	 * @return 如果语言代码包含 "zh"，返回 true；否则返回 false
	 */
	public boolean isChineseLocale(Context context) {
		// Matches any language code containing "zh", whatever the region.
		return context.getResources().getConfiguration().locale.getLanguage().toLowerCase().contains("zh");
	}
}
