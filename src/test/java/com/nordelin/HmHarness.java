/*
 * Brings hm up under Robolectric until its onCreate throws from the signature check, then returns
 * that instance so tests can call its menu and tick code directly. Every test calls
 * startBehindChecks first. It sets a package signature, expects create() to fail with a
 * NumberFormatException (thrown directly or wrapped), stops the static clockTimer2 and drains the
 * main looper. Tests that run backgroundTask by hand call awaitSafeSecond beforehand.
 */
package com.nordelin;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Calendar;

/**
 * Starts hm as the launcher does and hands the instance over behind its integrity checks: onCreate
 * runs up to the signature check, which throws for any key but the maker's; the test then drives a
 * feature's own code from the state a passed check leaves.
 */
final class HmHarness {
    private HmHarness() {}

    /** onCreate up to its signature check, the tick timer stopped, then showFrame as a passed check leaves it. */
    static hm startBehindChecks() {
        // MainApplication's CrashHandler ends the process; a failing worker thread fails only its test.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Every data source is given an empty MediaInfo, so any MediaPlayer source that hm sets
        // has media info in the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // A re-signed build has a signature; its digest fails the check as on a device.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[] {new Signature("3082010a0282010100c4")};
        org.robolectric.android.controller.ActivityController<hm> controller =
                Robolectric.buildActivity(hm.class);
        try {
            controller.create();
            // Reaching this line means onCreate returned normally, which the harness treats as a
            // failed setup.
            throw new AssertionError("the signature check let a test build pass");
        } catch (NumberFormatException expected) {
            // checkSignature: parseInt("6u")
        } catch (RuntimeException wrapped) {
            // Robolectric can rethrow the failure wrapped. Only a NumberFormatException cause
            // counts as the expected stop, and anything else propagates.
            if (!(wrapped.getCause() instanceof NumberFormatException)) throw wrapped;
        }
        // clockTimer2 is static, so it is cancelled here to keep its ticks from running alongside
        // the test's own calls to the tick code.
        hm.clockTimer2.cancel();
        // Runs the work that the partial onCreate posted, so tests start from an idle main thread.
        shadowOf(Looper.getMainLooper()).idle();
        hm activity = controller.get();
        activity.showFrame = true;
        return activity;
    }

    /** Waits until the wall clock is clear of second 00, where TimeTickTask would exit the process. */
    static void awaitSafeSecond() throws InterruptedException {
        // Polls every 200 ms while the second is 57, 58, 59 or 00. At second 56 it returns at
        // once; at second 58 it waits about three seconds, until 01.
        while (Calendar.getInstance().get(Calendar.SECOND) >= 57
                || Calendar.getInstance().get(Calendar.SECOND) == 0) {
            Thread.sleep(200);
        }
    }
}
