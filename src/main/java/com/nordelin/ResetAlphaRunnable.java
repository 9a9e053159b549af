/*
 * Sets the same five text views that the pulse updates back to full opacity; the pulse thread
 * posts it once after its loop exits, so the views do not stay faded.
 */
package com.nordelin;

class ResetAlphaRunnable implements Runnable
{
	private final AlphaPulseThread owner;

	ResetAlphaRunnable(AlphaPulseThread o)
	{
		this.owner = o;
	}

	@Override
	public void run()
	{
		AlphaPulseThread.getActivity(owner).hourText.setAlpha(1.0F);
		AlphaPulseThread.getActivity(owner).lunarText.setAlpha(1.0F);
		AlphaPulseThread.getActivity(owner).dateLabel.setAlpha(1.0F);
		AlphaPulseThread.getActivity(owner).secondsText.setAlpha(1.0F);
		AlphaPulseThread.getActivity(owner).batteryText.setAlpha(1.0F);
	}
}
