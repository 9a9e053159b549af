/*
 * Runs the About screen. onCreate inflates the layout, binds its rows in bindViews, and then gives
 * each row a listener object that calls back into the public helpers here. Those helpers build
 * alert dialogs, open links in a browser, look up the app's version, fetch a page as text and hash
 * raw resources to MD5 hex. showCheckingDialog shows a progress dialog and starts UpdateCheckTask
 * on a new thread, passing it that dialog. showNewVersionDialog, showDonateDialog and
 * showWeChatDialog hand their buttons to further listener objects.
 */
package com.nordelin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Formatter;

public class AppActivity extends Activity {

	/**
	 * The intro text is stored encoded. IntroClickListener passes it through
	 * hm.decodeText before showing it.
	 */
	String encodedIntro = "T03yUexCazJBH2gAGeiONp7UKx6SMtzRPRtHaIoN0sUckiiGJxdmZuZRyAEJ0s+MBwEJjwoHAEEGGE+TpwoP+EoJ9+EJ0soL7sUJqwoHAEEGGE+TpwoP+E+RyAESWwEJ0soL7sEJjwEJ0soSvA+JWwULpwoNEA+K8EoHAEoSiw+L+wUHWwUcZKtmWiJlWSYm4oCka+9kWkCn15wAZHcikOjVV/kMMhiONF8JLtQVNZiVVtQVNhvuGQy6V+y6bwR6KQl63Ul6V3l7UmJckiiGJhiLPp7POpBJLV8HLNRGNhkRM4OHLZiVVhjKLNRLMxzUL/ySLRPRLhiLPB8LMtlUKx7UK/7JLBOJLZPHLV8HLNRGNliGJJkLN/BVK/ySLRkQM/7JLBQUKB8UK/AVOZkNMB8LMZAVOV5LMRlNMVyIMpzVL8ImkOGGao+HKwUVUIEITEoQHI+IjAEVdIUUzAEGaoEkpgB6N7O6TIl6t3y6j7A6OOlNMBAVOhiGJB5POxlLN48GORBMMhiGJl6MNBBOPRlNMpzJLNORLJkNLx5OOx7UK/7JLJ6VOZiVVRiUKRlNMVyIMJkNLx5OOx7UK/7JLx5UK4iUKZiVVB8UK/AVOtOMNt8LPB8LMRlPN8lMM8lRMdiUK/kMMN6VO8sm";
	
	
	/**
	 * Set by bindViews. Each view field stays null until onCreate has called it.
	 */
	LinearLayout headerLayout;
	TextView versionText;
	TextView timeText;
	TextView hintText;
	
	LinearLayout introLayout;
	LinearLayout updateLogLayout;
	TextView payText;
	LinearLayout adLayout;
	LinearLayout donateLayout;
	LinearLayout contactLayout;
	LinearLayout shareLayout;
	
	/**
	 * Sizes the buffer with available() and reads the resource in one call. If opening or reading
	 * throws, the exception is only printed and null is returned.
	 */
	public static byte[] readRawResource(Context context, int resourceId) { 
		
		byte[] buffer = null; 
		InputStream is; 
		try { 
			is = context.getResources().openRawResource(resourceId); 
			int len = is.available(); 
			byte[] data = new byte[len];
			is.read(data); 
			is.close();
			buffer = data;
			} 
		catch (Exception e) { 
			e.printStackTrace(); 
			} 
		return buffer; 
		}
	
	
	
	 /**
	  * Uses the long version code on API 28 and later and the int field before that. Returns 0 if
	  * the package lookup throws NameNotFoundException.
	  */
	 public static long getVersionCode(Context ctx) {
	        long versionCode = 0;
	        try {
	            PackageInfo pi = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
	            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
	                versionCode = pi.getLongVersionCode();
	            } else {
	                versionCode = pi.versionCode;
	            }
	        } catch (PackageManager.NameNotFoundException e) {
	            Log.e("", e.getMessage());
	        }
	        return versionCode;
	    }


	/**
	 * Returns an empty string if the package lookup throws NameNotFoundException.
	 */
	public static String getVersionName(Context context) {
		    String versionName = "";
		    try {
		        PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
		                    .getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		    } catch (PackageManager.NameNotFoundException e) {
			Log.e("", e.getMessage());
		    }
		    return versionName;
		}
	
	
	/**
	 * Must run after setContentView, because findViewById searches the inflated layout. An id
	 * missing from that layout leaves its field null.
	 */
	private void bindViews() {
		headerLayout = (LinearLayout)findViewById(R.id.q);
		versionText = (TextView)findViewById(R.id.r);
		timeText = (TextView)findViewById(R.id.s);
		hintText = (TextView)findViewById(R.id.n);
		introLayout = (LinearLayout)findViewById(R.id.t);
		updateLogLayout = (LinearLayout)findViewById(R.id.u);
		payText = (TextView)findViewById(R.id.v);
		adLayout = (LinearLayout)findViewById(R.id.w);
		donateLayout = (LinearLayout)findViewById(R.id.x);
		contactLayout = (LinearLayout)findViewById(R.id.y);
		shareLayout = (LinearLayout)findViewById(R.id.z);
	}
	
	
	
	/**
	 * Sends an ACTION_VIEW intent in a new task. Every Exception, including one from
	 * startActivity, is caught and printed, so none reaches the caller.
	 */
	final void openUrl(String url) {
		try {
			Intent intent  = new Intent();
			intent.setAction("android.intent.action.VIEW");
			
			Uri content_url = null;
			// A parse failure only prints the exception, and the intent is then sent with null
			// data.
			try {
				content_url = Uri.parse(url);
			} catch(Exception ex) {
				ex.printStackTrace();
			}
			
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(content_url);
			startActivity(intent);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Hashes data with MD5 and hands the 16-byte digest to toHex, which gives 32 lowercase hex
	 * characters.
	 */
	public String computeMd5(byte[] data) {
		
		MessageDigest digest = null;
			
		try {
			digest = MessageDigest.getInstance("MD5");
			
			digest.update(data);
		} catch(Exception ex) {
			
		}
			
		byte b[] = digest.digest();
		return toHex(b);
	}
	
	
	/**
	 * Shows the progress dialog first, then starts UpdateCheckTask on its own thread with that
	 * dialog, so the check runs off the UI thread.
	 */
	public void showCheckingDialog() {
		  ProgressBar pb = new ProgressBar(this); 
		  AlertDialog myDialog = new AlertDialog.Builder(this)
		  .setTitle("正在检查更新..")
		  .setView(pb)
		  .setPositiveButton("取消", new DismissCancelListener(this))
		  .create(); 
		  myDialog.show();
		  UpdateCheckTask update = new UpdateCheckTask(this, myDialog);
		  Thread thread = new Thread(update);
		  thread.start();
	  }
	
	
	 /**
	  * Unlike openUrl, this adds no flags and catches nothing, so an exception from startActivity
	  * reaches the caller.
	  */
	 public void openLink(String url) {  
		    Uri uri = Uri.parse(url);    
		    Intent intent = new Intent(Intent.ACTION_VIEW, uri);    
		    startActivity(intent);    
		} 
	 
	 
	 /**
	  * The single button has a null listener, so it only closes the dialog.
	  */
	 public void showMessage(String title, String message) {   
		 AlertDialog myDialog = new AlertDialog.Builder(this)
         .setTitle(title)
         .setMessage(message)
         .setPositiveButton("确定", null)
         .create(); 
		 myDialog.show();
	 }
	 
	 
	 /**
	  * Expects infos to hold at least two entries. infos[1] is shown as the latest version, and
	  * the whole array goes to ArrayItemClickListener for the update button.
	  */
	 public void showNewVersionDialog(String[] infos) {

		  StringBuffer sb = new StringBuffer();

		  sb.append("当前版本:");
		  sb.append(getVersionName(this));
		  sb.append("\n最新版本:");
		  sb.append(infos[1]);
		  sb.append("\n点击[更新]按钮打开下载链接。");

		  AlertDialog myDialog = new AlertDialog.Builder(this)
		    .setTitle("发现新版本")
		    .setMessage(sb.toString())
		    .setPositiveButton("更新", new ArrayItemClickListener(this, infos))
		    .setNegativeButton("取消", null)
		    .create(); 
		  myDialog.show();

		 }
	 
	 
	 /**
	  * Makes a blocking GET with 5-second connect and read timeouts. Each line of the body is
	  * returned with a trailing newline, so lines "1" and "2" give "1\n2\n". A non-200 status or
	  * any exception returns the fixed failure text instead, and callers can tell failure only by
	  * that text.
	  */
	 public String fetchText(String url) {
		 String resultData = "获取失败";
		 
		 try {
			 URL uri = new URL(url); 
			 HttpURLConnection conn=(HttpURLConnection) uri.openConnection();// 利用HttpURLConnection对象,我们可以从网络中获取网页数据.
			 conn.setConnectTimeout(5000); // 设置连接超时间为5秒
			 conn.setReadTimeout(5000); //读取数据超时为5秒
			 if (conn.getResponseCode() == 200) {
				 BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream())); // 获取返回的数据
				 StringBuilder builder = new StringBuilder("");
				 String line; 
				 while ((line = in.readLine()) != null) { 
					 	builder.append(line).append("\n"); 
				} 
			    resultData = builder.toString();
			    in.close(); 
			 } 
		 } catch(Exception ex) {
			 
		 }
		 
		 return resultData;
	 }
	 
	 
	 /**
	  * Formats each byte as two lowercase hex digits. Formatter treats a negative Byte as
	  * unsigned, so {0x0a, (byte)0xff} gives "0aff".
	  */
	 public String toHex(byte[] input) {
		 
		 Formatter f = new Formatter();
		 
		 for(int i=0;i<input.length;i++) {
			 byte d = input[i];
			 f.format("%02x", new Byte(d));
		 }
		
		 String md5 = f.toString();
		
		 f.close();
		 
		 return md5;
		}
	 
	 
	 /**
	  * The confirm button's work is done by ActionClickListener, and cancel only closes the
	  * dialog.
	  */
	 public void showDonateDialog() {

		  AlertDialog myDialog = new AlertDialog.Builder(this)
		    .setTitle("支付宝打赏")
		    .setMessage("点击[确定]将自动跳转至支付宝转账页面")
		    .setPositiveButton("确定", new ActionClickListener(this))
		    .setNegativeButton("取消", null)
		    .create(); 
		  myDialog.show();

		 }
	 
	 /**
	  * Loads raw resource d and hashes it. The image is decoded and shown only when the hash check
	  * passes. Otherwise a message dialog appears and the image dialog still opens with an empty
	  * view. Its confirm button is handled by WeChatLaunchListener.
	  */
	 public void showWeChatDialog() {
		 
		 ImageView iv = new ImageView(this);
		 byte[] imgData = readRawResource(this, R.raw.d);
		 
		 String appk = computeMd5(imgData);
		 
		 // substring(1, 7) takes six hex characters starting at the second, so the first digit of
		 // the hash is ignored.
		 if(appk.substring(1, 7).equals("a63d80"))
		 {
			 Bitmap bm = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
			 iv.setImageBitmap(bm);
		 }
		 else
		 {
			 showMessage(hm.decodeText("kgz6M3k7"), hm.decodeText("bY88I3Q6Cgy6Z3y6lU764+k7bY88voR6D+l7mUA6jAR67Il6mgk7eQ66nMy6t3B6OkO6"));
		 }
		 
		 AlertDialog myDialog = new AlertDialog.Builder(this, 5)
		    .setTitle("")
		    .setView(iv)
		    .setNegativeButton("取消", null)
		    .setPositiveButton("打开微信", new WeChatLaunchListener(this))
		    .create(); 
		  myDialog.show();

		 }
	 
	 /**
	  * Works like showMessage but always uses a fixed title.
	  */
	 public void showTip(String message) {   
		 AlertDialog myDialog = new AlertDialog.Builder(this)
        .setTitle("提示")
        .setMessage(message)
        .setPositiveButton("确定", null)
        .create(); 
		 myDialog.show();
	 }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before bindViews, and bindViews before the listener wiring
		// below, or the view fields would still be null.
		setContentView(R.layout.g);
		setTitle("关于");
		bindViews();
		// Each listener keeps this activity and calls one of its helpers when its row is tapped.
		introLayout.setOnClickListener(new IntroClickListener(this));
		updateLogLayout.setOnClickListener(new UpdateLogClickListener(this));
		adLayout.setOnClickListener(new AdClickListener(this));
		donateLayout.setOnClickListener(new DonateClickListener(this));
		contactLayout.setOnClickListener(new OpenSoftwareListListener(this));
		shareLayout.setOnClickListener(new OpenClockSiteListener(this));
		timeText.setOnClickListener(new StartAnimationListener(this));
		hintText.setOnClickListener(new ShowAgreementListener(this));
	}
	
}
