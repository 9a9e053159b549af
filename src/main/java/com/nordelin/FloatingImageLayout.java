/*
 * RelativeLayout in which each startAnimation call adds a new tinted icon near the right edge and
 * plays five animators on it at once: sway, upward slide, growth, rotation and fade. Random values
 * pick the tint and shape the sway and rotation, so successive icons differ. A ViewRemoveListener
 * built with this layout and the icon is attached to each set.
 */
package com.nordelin;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class FloatingImageLayout extends RelativeLayout {
	/**
	 * Width in pixels that initLayout requests; it also sizes each icon to half of it (100 by 100)
	 * and bounds the sway to a quarter (up to 50).
	 */
	private int layoutWidth = 200;
	/**
	 * Duration in ms shared by every animator, so all five finish together after 3 s.
	 */
	private long animDuration = 3000;
	private int[] tintColors = new int[]{
		0xAAFF0000, 0xAAFF3535, 0xAAFF6969, 0xAAFF8989, 0xAAFF89A2, 0xAAFF6586, 0xAAFF3F68, 0xAAFF0036, 0xAAFF008A, 0xAAFF3BA5, 0xAAFF7AC2, 0xAAFF2CD5
	};

	public FloatingImageLayout(Context context) {
		super(context);
		initLayout();
	}
	
	public FloatingImageLayout(Context context, AttributeSet attributes) {
		super(context, attributes);
		initLayout();
	}

	private void initLayout() {
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(layoutParams);
	}

	private ImageView createIcon() {
		ImageView iconView = new ImageView(getContext());
		RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(layoutWidth/2, layoutWidth/2);
		iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Margins of 600 top and 200 right place the icon low and in from the right edge; the
		// slide-up animator lifts it by the same 600.
		iconLayoutParams.setMargins(0, 600, 200, 0);
		iconView.setLayoutParams(iconLayoutParams);
		iconView.setImageResource(R.drawable.h);
		// Math.random() is in [0,1), so the index runs 0 to length-1; for example, 0.5 * 12 gives
		// index 6.
		int color = tintColors[(int) (Math.random() * tintColors.length)];
		iconView.setImageTintList(ColorStateList.valueOf(color));

		return iconView;
	}

	private Animator createFadeAnimator(ImageView iconView) {
		// Alpha goes from 1 to 0.1, and AccelerateInterpolator puts most of the fade near the end.
		ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(iconView, "alpha", 1, 0.1f);
		fadeAnimator.setDuration(animDuration);
		fadeAnimator.setInterpolator(new AccelerateInterpolator());
		return fadeAnimator;
	}

	private Animator createRotateAnimator(ImageView iconView) {
		ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0, (float) (Math.random() * 25f));
		rotateAnimator.setDuration(animDuration);
		// CycleInterpolator gives sin(2π·c·t), so the rotation swings between minus and plus a
		// random angle below 25 degrees, c times with c below 6; a c near 0 leaves the icon almost
		// still.
		rotateAnimator.setInterpolator(new CycleInterpolator((float) (Math.random() * 6f)));
		return rotateAnimator;
	}

	private Animator createSlideUpAnimator(ImageView iconView) {
		// Rises 600 px, speeding up, which cancels the 600 top margin by the end.
		ObjectAnimator slideUpAnimator = ObjectAnimator.ofFloat(iconView, "translationY", 0, -600);
		slideUpAnimator.setDuration(animDuration);
		slideUpAnimator.setInterpolator(new AccelerateInterpolator());
		return slideUpAnimator;
	}

	private Animator createScaleAnimator(ImageView iconView) {
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(iconView, "scaleX", 1, 1.5f);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(iconView, "scaleY", 1, 1.5f);
		AnimatorSet scaleSet = new AnimatorSet();
		scaleSet.setDuration(animDuration);
		scaleSet.setInterpolator(new AccelerateInterpolator());
		// X and Y scale together, so the icon grows evenly to 1.5 times; the set's duration and
		// interpolator apply to both.
		scaleSet.play(scaleXAnimator).with(scaleYAnimator);
		return scaleSet;
	}

	private Animator createSwayAnimator(ImageView iconView) {
		// The sway amplitude is layoutWidth * random / 4; for example, 200 * 0.6 / 4 = 30 px,
		// swung left and right up to 3 times.
		ObjectAnimator swayAnimator = ObjectAnimator.ofFloat(iconView, "translationX", 0, (float) (layoutWidth * Math.random() / 4));
		swayAnimator.setDuration(animDuration);
		swayAnimator.setInterpolator(new CycleInterpolator((float) (Math.random() * 3)));
		return swayAnimator;
	}

	public void startAnimation() {
		ImageView iconView = createIcon();
		// The icon is added before the set starts, so the animators change a view that is already
		// attached.
		addView(iconView);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(createSwayAnimator(iconView))
			.with(createSlideUpAnimator(iconView))
			.with(createScaleAnimator(iconView))
			.with(createRotateAnimator(iconView))
			.with(createFadeAnimator(iconView));

		animatorSet.start();
		// Added after start(), so it misses the start callback but still gets the end callback,
		// which arrives frames later.
		animatorSet.addListener(new ViewRemoveListener(this, iconView));
	}
}
