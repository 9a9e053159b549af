/*
 * Sends the launcher intent and prints, without asserting, how far creation got. If setup throws,
 * the exception is unwrapped to its root cause and printed with the frame that called the throwing
 * method. After that it prints the screen's class, its finishing flag, hm's main text views, and
 * any AlertDialog still showing.
 */
package com.nordelin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: sends the manifest's launcher intent under Robolectric and prints
 * what the started screen shows, and where it stops.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStart {

    @After
    public void stopTicks() {
        // clockTimer2 is static and outlives the test, so it is cancelled to stop its ticks
        // running on into later tests in the same JVM.
        if (hm.clockTimer2 != null) hm.clockTimer2.cancel();
    }

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher intent: " + launch);
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(screen, launch);
        try {
            controller.setup();
            System.out.println("started without a stop");
        } catch (RuntimeException e) {
            // Walks to the innermost cause. Frame [1] is the caller of the method that threw.
            Throwable cause = e;
            while (cause.getCause() != null) cause = cause.getCause();
            System.out.println("stopped in onCreate: " + cause + " at " + cause.getStackTrace()[1]);
        }
        // get() returns the activity even when setup threw part-way, so the state where creation
        // stopped can still be printed.
        Activity activity = controller.get();
        System.out.println("screen: " + activity.getClass().getName()
                + ", finishing: " + activity.isFinishing());
        if (activity instanceof hm) {
            hm clock = (hm) activity;
            System.out.println("showFrame (digest check): " + clock.showFrame);
            print("time", clock.hourText);
            print("date", clock.dateLabel);
            print("lunar", clock.lunarText);
            print("battery", clock.batteryText);
        }
        // This is the latest dialog of the whole run, so it is reported only if it is still
        // showing.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("dialog shown: " + org.robolectric.Shadows.shadowOf((AlertDialog) dialog).getTitle());
        }
    }

    private static void print(String name, TextView view) {
        System.out.println(name + ": \"" + view.getText() + "\""
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
    }
}
