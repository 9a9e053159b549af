package com.nordelin;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only shows its layout; it defines no handlers or state of its own.
 */
public class PlainActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aw);
	}
}
