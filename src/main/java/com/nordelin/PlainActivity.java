package com.nordelin;

import android.app.Activity;
import android.os.Bundle;

/**
 * The tutorial: shows its layout; its button marks the tutorial read and closes it.
 */
public class PlainActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aw);
		findViewById(R.id.a71).setOnClickListener(new TutorialDismissListener(this));
	}
}
