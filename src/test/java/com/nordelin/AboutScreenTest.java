/*
 * Robolectric tests of AppActivity, set up through resume. Each test clicks a row and idles the
 * main looper so that posted dialogs and button handlers run. It then reads the latest alert
 * dialog or the next started activity intent. The update test starts UpdateServer on a free port
 * and points the nordelin.updateUrl property at it; after each test the property is cleared and
 * any server still running is stopped. The null uncaught-exception handler keeps a worker failure
 * from ending the JVM.
 */
package com.nordelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nordelin.stub.UpdateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The About screen (AppActivity) and its rows, and its update check against the local update
 * server (UpdateServer) on loopback, pointed at by the nordelin.updateUrl system property.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {
	private AppActivity activity;
	private UpdateServer server;

	@Before
	public void startAbout() {
		// MainApplication installs CrashHandler, which ends the process; a failure on a worker
		// thread must only fail this test.
		Thread.setDefaultUncaughtExceptionHandler(null);
		// setup() runs create, start and resume, so the rows are built and clickable.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@After
	public void stopServer() {
		// Cleared so a later test never reaches a server that has already stopped.
		System.clearProperty("nordelin.updateUrl");
		if (server != null) {
			server.stop();
		}
	}

	private AlertDialog click(View row) {
		row.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Only the newest dialog is returned, so each click must open exactly one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** Dialog buttons reach their listener through the main looper. */
	private static void press(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String nextViewedUrl() {
		// Pops one started intent per call, so each call must follow exactly one row that opens a
		// page.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void rowsShowIntroLogAgreementDonateAndOpenPages() {
		assertEquals("软件介绍", shadowOf(click(activity.introLayout)).getTitle().toString());
		AlertDialog log = click(activity.updateLogLayout);
		assertEquals(hm.changelog, shadowOf(log).getMessage().toString());
		assertEquals("用户协议和隐私政策", shadowOf(click(activity.hintText)).getTitle().toString());

		AlertDialog donate = click(activity.donateLayout);
		// The Alipay row lives inside the donate dialog's own view and is found there by id.
		View alipay = donate.findViewById(R.id.l);
		AlertDialog alipayDialog = click(alipay);
		assertEquals("支付宝打赏", shadowOf(alipayDialog).getTitle().toString());
		press(alipayDialog);
		assertNotNull(nextViewedUrl());
		// The WeChat row's image fails its digest check here: a warning, then the dialog opens.
		assertNotSame(alipayDialog, click(donate.findViewById(R.id.m)));

		// These three rows start a view intent directly, with no dialog, so no looper idle is
		// needed.
		activity.adLayout.performClick();
		assertEquals("https://www.clockapp.example/jianheishizhong/guanggao.php", nextViewedUrl());
		activity.contactLayout.performClick();
		assertEquals("https://www.vendor.example/ruanjianlist/index.php", nextViewedUrl());
		activity.shareLayout.performClick();
		assertEquals("https://www.vendor.example/jianheishizhong/index.php", nextViewedUrl());
	}

	/** Taps "检查更新" (StartAnimationListener) and idles the main looper until the worker answers. */
	private AlertDialog checkForUpdate() throws InterruptedException {
		activity.timeText.performClick();
		// The looper is not idled yet, so the worker's answer cannot have been shown.
		AlertDialog checking = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("正在检查更新..", shadowOf(checking).getTitle().toString());
		// The answer comes from a worker thread and reaches the looper by a post. The loop idles
		// every 20 ms until the checking dialog closes, for up to 15 s.
		long deadline = System.currentTimeMillis() + 15000;
		while (checking.isShowing() && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
		// A new dialog proves the worker answered instead of the loop running out of time.
		assertNotSame(checking, answer);
		return answer;
	}

	@Test
	public void updateCheckAgainstTheStandIn() throws Exception {
		// Comma-separated fields, with the app at version 8.1: 82/8.2 is reported as newer, and
		// 81/8.1 below as already current.
		server = new UpdateServer(0, "82,8.2,https://www.vendor.example/jianheishizhong/index.php");
		System.setProperty("nordelin.updateUrl", server.getUrl());
		AlertDialog newer = checkForUpdate();
		assertEquals("发现新版本", shadowOf(newer).getTitle().toString());
		assertTrue(shadowOf(newer).getMessage().toString().contains("最新版本:8.2"));
		press(newer);
		// Trimmed because the link reaches the intent with surrounding whitespace allowed.
		assertEquals("https://www.vendor.example/jianheishizhong/index.php", nextViewedUrl().trim());

		server.setLatest("81,8.1,https://www.vendor.example/jianheishizhong/index.php");
		AlertDialog same = checkForUpdate();
		assertEquals("已是最新版本！", shadowOf(same).getTitle().toString());
		assertEquals("当前版本:8.1\n最新版本:8.1", shadowOf(same).getMessage().toString());

		// With the server gone the connection fails, which yields the timeout message.
		server.stop();
		server = null;
		AlertDialog down = checkForUpdate();
		assertEquals("连接超时，可能是网络不佳", shadowOf(down).getMessage().toString());
	}
}
