/*
 * Installs CrashHandler as the default handler for uncaught exceptions before the rest of
 * application startup runs.
 */
package com.nordelin;

import android.app.Application;

public class MainApplication extends Application {

	@Override
	public void onCreate() {
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		super.onCreate();
	}

}
