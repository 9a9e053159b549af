/*
 * Moves a text view along a swaying upward path: while heartShowing on the hm instance is true,
 * each step of about 10 ms changes the shared heartX and heartY, then posts a show and a layout
 * runnable to the UI thread; after the loop ends, it posts removal of the view.
 */
package com.nordelin;

import android.widget.TextView;

class ViewMover implements Runnable
{
	private final hm owner;
	private final TextView view;
	private final int size;

	ViewMover(hm activity, TextView text, int sz)
	{
		this.owner = activity;
		this.view = text;
		this.size = sz;
	}

	static hm getActivity(ViewMover m) { return m.owner; }

	@Override
	public void run()
	{
		while (owner.heartShowing)
		{
			owner.heartStep += 1;
			if (owner.colorPresetIndex < 100)
			{
				owner.runOnUiThread(new ShowViewRunnable(this, view));
			}
			else
			{
				owner.runOnUiThread(new ShowViewRunnable(this, view));
			}
			// Sway left for the first half of the cycle, right for the second
			if (owner.heartStep <= 30)
			{
				owner.heartX -= 2;
			}
			else
			{
				owner.heartX += 2;
			}

			// This gives a 60-step cycle: steps 1 to 30 move 2 units left and steps 31 to 60 move
			// 2 right, so heartX returns to its start.
			if (owner.heartStep == 60)
				owner.heartStep = 0;
			// Rise upwards, restarting near the bottom of the screen
			if (owner.heartY > 0)
			{
				owner.heartY -= 3;
			}
			else
			{
				owner.heartY = (owner.getScreenHeight() * 4 / 5);
			}

			owner.runOnUiThread(new LayoutViewRunnable(this, view, size));

			try
			{
				Thread.sleep(10L);
			} catch (InterruptedException e) {
			}
		}
		owner.runOnUiThread(new RemoveViewRunnable(this, view));
	}
}
