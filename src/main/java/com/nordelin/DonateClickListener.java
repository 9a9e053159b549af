/*
 * Click handler that builds and shows the donation dialog. It inflates a layout, wires the
 * layout's two option rows to listeners that call back into the activity, and shows the dialog. It
 * then starts a timer that adds a floating icon to the inflated layout. The static getActivity
 * accessor is how the option listeners and the timer task reach the activity through this
 * instance.
 */
package com.nordelin;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Timer;

class DonateClickListener implements View.OnClickListener {
	private final AppActivity activity;
	
	DonateClickListener(AppActivity activity) {
		this.activity = activity;
	}
	
	static AppActivity getActivity(DonateClickListener instance) {
		return instance.activity;
	}
	
	@Override
	public void onClick(View view) {
		View dialogView = activity.getLayoutInflater().inflate(R.layout.d, null);
		FloatingImageLayout inflatedLayout = (FloatingImageLayout) dialogView.findViewById(R.id.k);
		LinearLayout alipayButton = (LinearLayout) dialogView.findViewById(R.id.l);
		LinearLayout wechatButton = (LinearLayout) dialogView.findViewById(R.id.m);

		alipayButton.setClickable(true);
		wechatButton.setClickable(true);
		alipayButton.setOnClickListener(new DonateOptionOneListener(this));
		wechatButton.setOnClickListener(new DonateOptionTwoListener(this));

		AlertDialog donateDialog = new AlertDialog.Builder(activity)
			.setTitle("打赏")
			.setView(dialogView)
			.setPositiveButton("我再想想", new DismissDialogListener(this))
			.create();
			
		donateDialog.show();

		Timer animationTimer = new Timer();
		// Delay 0 and period 300 ms: the first icon appears at once, then one more every 300 ms,
		// each tick posted to the UI thread by AnimationTimerTask.
		animationTimer.schedule(new AnimationTimerTask(this, inflatedLayout), 0, 300);
	}
}
