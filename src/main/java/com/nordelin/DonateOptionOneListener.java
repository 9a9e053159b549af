/*
 * Click handler for the first option row; it calls showDonateDialog on the activity reached
 * through the outer listener.
 */
package com.nordelin;

import android.view.View;

class DonateOptionOneListener implements View.OnClickListener {
	private final DonateClickListener outer;
	
	DonateOptionOneListener(DonateClickListener listener) {
		this.outer = listener;
	}
	
	@Override
	public void onClick(View view) {
		DonateClickListener.getActivity(outer).showDonateDialog();
	}
}
