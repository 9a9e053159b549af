/*
 * Places a text view with its top-left corner at heartX and heartY, read from the mover's hm
 * instance when it runs, as a square of side four times size; size 20 at (100, 300) spans to (180,
 * 380).
 */
package com.nordelin;

import android.widget.TextView;

class LayoutViewRunnable implements Runnable
{
	private final ViewMover owner;
	private final TextView view;
	private final int size;

	LayoutViewRunnable(ViewMover m, TextView text, int sz)
	{
		this.owner = m;
		this.view = text;
		this.size = sz;
	}

	@Override
	public void run()
	{
		view.layout(ViewMover.getActivity(owner).heartX, ViewMover.getActivity(owner).heartY, ViewMover.getActivity(owner).heartX + size * 4, ViewMover.getActivity(owner).heartY + size * 4);
	}
}
