/*
 * Click handler for the second option row; it calls showWeChatDialog on the activity reached
 * through the outer listener.
 */
package com.nordelin;

import android.view.View;

class DonateOptionTwoListener implements View.OnClickListener {
	private final DonateClickListener outer;
	
	DonateOptionTwoListener(DonateClickListener listener) {
		this.outer = listener;
	}
	
	@Override
	public void onClick(View view) {
		DonateClickListener.getActivity(outer).showWeChatDialog();
	}
}
