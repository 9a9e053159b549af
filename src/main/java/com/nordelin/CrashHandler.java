/*
 * Acts as the process-wide handler for uncaught exceptions: it reads the app label and version
 * from the package manager, renders the throwable's stack trace, and joins them with the SDK level
 * and a timestamp into one report. The report is copied to the clipboard and handed to
 * CrashActivity in a new task, and then the process exits.
 */
package com.nordelin;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并将错误报告复制到剪贴板.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Application object used for the package lookup, resources, the clipboard service and
     * starting the activity.
     */
    private final MainApplication activity;
    public CrashHandler(MainApplication app) {
        this.activity = app;
    }
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        PackageInfo pi = null; // 获取应用程序的信息
        String appName = "应用名";
        String versionName = "";
        String versionCode = "";
        // Any failure here keeps the defaults, so the report is still built, with the placeholder
        // name and empty version fields.
        try {
            pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            int labelRes = pi.applicationInfo.labelRes;
            appName = activity.getResources().getString(labelRes);
            versionCode = pi.versionCode + "";
            versionName = pi.versionName;
        } catch (Exception e) {
        }
        String info = ""; //错误具体信息  
        try {
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            info = writer.toString();
        } catch (Exception e) {
        }
        // printStackTrace output already begins with ex.toString(), so the separate head line is
        // kept only when the trace came out empty.
        String head = ex.toString() + "\n";
        if (!info.equals("")) head = "";

        Date nowtime = new Date();
        // Gives a 14-digit stamp, year through second, with no separators.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        final String timeString = formatter.format(nowtime);
        final String report = "   抱歉，程序崩溃了！您可以将错误代码反馈给我们，以便我们尽快解决此问题。您可以通过在下载页面的评论区留言或者给我们email:feedback@mail.example\n" + "   《" + appName + "》错误代码:\n" + "v" + versionName + "(" + versionCode + ")" + "in SDK:" + Build.VERSION.SDK_INT + " at" + timeString + ":\n" + head + info + "   ---it's all---";
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(report);
        Context context = activity.getApplicationContext();
        Intent intent = new Intent(context, CrashActivity.class);
        // The start comes from an application context rather than an activity, and Android
        // requires such a start to carry FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The full report is passed to CrashActivity under the key "maple".
        intent.putExtra("maple", report);
        activity.startActivity(intent);
        System.exit(0);
    }
}
