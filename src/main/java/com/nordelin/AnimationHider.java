/*
 * Reacts only to the end of an animation, then takes animationView on its hm instance out of
 * layout with visibility 8, View.GONE; start and repeat events are ignored.
 */
package com.nordelin;

import android.view.animation.Animation;

class AnimationHider implements Animation.AnimationListener
{
	private final hm activity;

	AnimationHider(hm parent)
	{
		this.activity = parent;
	}

	// Hide the animated view once its animation has finished
	@Override
	public void onAnimationEnd(Animation animation)
	{
		activity.animationView.setVisibility(8);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}
}
