/*
 * Shows the current time as a full-screen, always-on clock with a half-transparent reflection view
 * drawn over it. onCreate binds the views, reads color and font settings from the "test"
 * preferences, and then applies colors, font and size in that order, because applyFonts and
 * adjustTextSize read fontPath and fontName. It then starts a TimerThread and attaches a pinch
 * listener to the clock, passing this activity to both. On rotation, onConfigurationChanged
 * reapplies the text size, and the active flag is cleared when the screen is left.
 */
package com.nordelin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * 时钟显示界面
 * 
 */
public class ClockDisplayActivity extends Activity {
	/**
	 * Set true in onCreate and false in fanhui and onDestroy.
	 */
	boolean active;
	TextView clockView;
	TextView reflectionView;
	LinearLayout container;
	/**
	 * Both font fields are null until onCreate loads them, so applyFonts, adjustTextSize and
	 * onConfigurationChanged must not run before that.
	 */
	String fontPath;
	String fontName;

	/**
	 * 应用彩虹渐变色
	 */
	private void applyGradient(TextView view) {
		int[] colors = new int[] { 0xffff0000, // 红
				0xff79df00, // 绿
				0xff0078ff // 蓝
		};
		float[] positions = new float[] { 0.0f, 0.6f, 1.0f };

		// Estimates the text width as text size times character count, e.g. 100 px times 5
		// characters for "12:34" gives 500 px. CLAMP then keeps text past that point blue, with
		// red at the left edge and green at 60%.
		float width = view.getPaint().getTextSize() * view.getText().length();
		LinearGradient shader = new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.CLAMP);
		view.getPaint().setShader(shader);
		view.invalidate();
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		reflectionView = (TextView) findViewById(R.id.an);
		clockView = (TextView) findViewById(R.id.ao);
		container = (LinearLayout) findViewById(R.id.am);
	}

	/**
	 * 应用自定义字体
	 */
	public void applyFonts() {
		// At most one branch matches: an empty path selects a built-in asset by name, and a
		// non-empty path that exists on disk is loaded instead. If nothing matches or loading
		// throws, the views keep their current typeface.
		try {
			// 尝试加载内置数码管字体
			if (fontPath.equals("") && fontName.equals("shumaguan")) {
				Typeface typeface = Typeface.createFromAsset(getAssets(), "jianheiled.ttf");
				reflectionView.setTypeface(typeface);
				clockView.setTypeface(typeface);
			}

			// 尝试加载内置心形字体
			if (fontPath.equals("") && fontName.equals("xinxing")) {
				Typeface typeface = Typeface.createFromAsset(getAssets(), "jianheiheart.ttf");
				reflectionView.setTypeface(typeface);
				clockView.setTypeface(typeface);
			}

			// 尝试加载外部字体文件
			if (!fontPath.equals("") && (new File(fontPath)).exists()) {
				Typeface typeface = Typeface.createFromFile(fontPath);
				reflectionView.setTypeface(typeface);
				clockView.setTypeface(typeface);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 根据屏幕方向调整字体大小
	 */
	public void adjustTextSize() {
		Configuration config = getResources().getConfiguration();
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 横屏：根据不同字体设置不同大小
			if (fontPath.equals("") && fontName.equals("")) {
				clockView.setTextSize(200);
			} else {
				clockView.setTextSize(156);
			}
		} else {
			// 竖屏：根据不同字体设置不同大小
			if (fontPath.equals("") && fontName.equals("")) {
				clockView.setTextSize(90);
			} else {
				clockView.setTextSize(68);
			}
		}
	}

	/**
	 * 注册布局监听器
	 */
	public void registerLayoutListener() {
		clockView.getViewTreeObserver().addOnGlobalLayoutListener(
			new EllipsisShrinkListener(this));
	}

	/**
	 * 返回按钮点击事件
	 */
	public void fanhui(View view) {
		this.active = false;
		finish();
	}

	/**
	 * 配置变化回调
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// 屏幕方向改变时调整字体大小
		adjustTextSize();
	}

	/**
	 * Activity 创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置全屏和常亮
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature above must run before setContentView, which is why the window is
		// set up first.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
			WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// 加载布局
		setContentView(R.layout.b3);
		bindViews();

		// Brought to the front so the reflection is drawn over the clock.
		reflectionView.setClickable(true);
		reflectionView.bringToFront();
		this.active = true;

		// 从 SharedPreferences 读取设置
		SharedPreferences prefs = getSharedPreferences("test", Context.MODE_PRIVATE);
		// The value "#fffff1" is not a real color choice but the flag for the gradient branch
		// below. A non-parsable stored string makes Color.parseColor throw here.
		final String fontColor = prefs.getString("yanse1", "#ffffff");
		String bgColor = prefs.getString("beijingse", "#000000");
		fontPath = prefs.getString("zitilujing", "");
		fontName = prefs.getString("neizhiziti", "");

		// 应用颜色设置
		if (!fontColor.equals("#fffff1")) {
			// 普通颜色
			clockView.setTextColor(Color.parseColor(fontColor));
			reflectionView.setTextColor(Color.parseColor(fontColor));
		} else {
			// 彩虹渐变色
			clockView.setTextColor(Color.parseColor(fontColor));
			reflectionView.setTextColor(Color.parseColor(fontColor));
			// The gradient is sized from the text present at this moment.
			applyGradient(clockView);
			applyGradient(reflectionView);
		}

		// 设置半透明
		reflectionView.setAlpha(0.5f);

		// 设置背景色
		container.setBackgroundColor(Color.parseColor(bgColor));

		// 应用字体和大小
		applyFonts();
		adjustTextSize();

		// 启动时间刷新线程
		new TimerThread(this).start();

		// 显示双指缩放提示
		Toast.makeText(this, "双指缩放调整大小", Toast.LENGTH_SHORT).show();

		// 注册双指缩放监听器
		this.clockView.setClickable(true);
		clockView.setOnTouchListener(new PinchZoomListener(this));
	}

	/**
	 * Activity 销毁
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.active = false;
	}
}
