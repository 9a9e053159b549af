/*
 * Runs a loop on its own thread that fades a shared alpha up and down while glowEnabled on the hm
 * instance stays true, posting each value to the UI thread about every 25 ms and posting a reset
 * after the loop ends.
 */
package com.nordelin;

class AlphaPulseThread extends Thread
{
	private final hm activity;
	float alpha;
	int direction;

	public AlphaPulseThread(hm a)
	{
		this.activity = a;
		this.alpha = 0.1F;
		this.direction = 0;
	}

	static hm getActivity(AlphaPulseThread t) { return t.activity; }

	@Override
	public void run()
	{
		// Fade alpha back and forth between 0.1 and 0.9 while the effect is on
		while (activity.glowEnabled)
		{
			if (direction == 0)
			{
				alpha += 0.01F;
			}
			else
			{
				alpha -= 0.01F;
			}
			// Bounds are checked after the step, so alpha can pass 0.1 or 0.9 slightly before
			// turning; one sweep is about 80 steps.
			if (alpha <= 0.1F)
				direction = 0;
			if (alpha >= 0.9F)
				direction = 1;
			try
			{
				Thread.sleep(25L);
			} catch (InterruptedException e) {
			}
			activity.runOnUiThread(new AlphaUpdateRunnable(this));
		}

		activity.runOnUiThread(new ResetAlphaRunnable(this));
	}
}
