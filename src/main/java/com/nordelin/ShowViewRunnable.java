/*
 * Makes the given text view visible (0 is View.VISIBLE) when run on the UI thread.
 */
package com.nordelin;

import android.widget.TextView;

class ShowViewRunnable implements Runnable
{
	private final ViewMover owner;
	private final TextView view;

	ShowViewRunnable(ViewMover m, TextView text)
	{
		this.owner = m;
		this.view = text;
	}

	@Override
	public void run()
	{
		view.setVisibility(0);
	}
}
