/*
 * Copies the pulse thread's current alpha onto five text views of its hm instance;
 * AlphaPulseThread posts it through runOnUiThread so these view changes happen on the UI thread.
 */
package com.nordelin;

class AlphaUpdateRunnable implements Runnable
{
	private final AlphaPulseThread owner;

	AlphaUpdateRunnable(AlphaPulseThread o)
	{
		this.owner = o;
	}

	@Override
	public void run()
	{
		AlphaPulseThread.getActivity(owner).hourText.setAlpha(owner.alpha);
		AlphaPulseThread.getActivity(owner).lunarText.setAlpha(owner.alpha);
		AlphaPulseThread.getActivity(owner).dateLabel.setAlpha(owner.alpha);
		AlphaPulseThread.getActivity(owner).secondsText.setAlpha(owner.alpha);
		AlphaPulseThread.getActivity(owner).batteryText.setAlpha(owner.alpha);
	}
}
