package com.nordelin;

import android.view.View;

class TutorialDismissListener implements View.OnClickListener
{
	private final PlainActivity activity;

	TutorialDismissListener(PlainActivity a)
	{
		this.activity = a;
	}

	// Remember that the tutorial was read, then close it
	@Override
	public void onClick(View v)
	{
		// The flag is saved and committed before finish(), so the read state is kept.
		hm.prefsEditor.putBoolean("jiaochengyidu", true);
		hm.prefsEditor.commit();
		activity.finish();
	}
}
