package com.nordelin;

import android.view.View;

class TutorialDismissListener implements View.OnClickListener
{
	private final TutorialActivity activity;

	TutorialDismissListener(TutorialActivity a)
	{
		this.activity = a;
	}

	// Remember that the tutorial was read, then close it
	@Override
	public void onClick(View v)
	{
		// The flag is saved and committed before finish(), so the read state is kept.
		ClockActivity.prefsEditor.putBoolean("jiaochengyidu", true);
		ClockActivity.prefsEditor.commit();
		activity.finish();
	}
}
