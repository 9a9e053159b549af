/*
 * Removes a text view from rootLayout of the mover's hm instance; ViewMover posts it once its loop
 * stops.
 */
package com.nordelin;

import android.widget.TextView;

class RemoveViewRunnable implements Runnable
{
	private final ViewMover owner;
	private final TextView view;

	RemoveViewRunnable(ViewMover m, TextView text)
	{
		this.owner = m;
		this.view = text;
	}

	@Override
	public void run()
	{
		ViewMover.getActivity(owner).rootLayout.removeView(view);
	}
}
