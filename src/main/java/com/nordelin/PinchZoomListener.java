/*
 * Scales the touched TextView during a two-finger gesture. The landing of the second finger
 * records the finger distance and the text size; each later move sets size = startSize × distance
 * ÷ startDistance. Example: fingers 100 px apart at 40 px text, moved to 200 px apart, give 80 px.
 */
package com.nordelin;

import android.app.Activity;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Two fingers moving apart or together scale the touched text by the ratio of their distances.
 */
class PinchZoomListener implements View.OnTouchListener {
	/**
	 * Stays 0 until a second finger lands; the > 0 check keeps moves from dividing by zero.
	 */
	float startDistance;
	float startSize;

	/** The screen that shows the text (count-up or countdown); the text is the view touched. */
	PinchZoomListener(Activity screen) {
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// One-finger events are consumed unchanged; returning true keeps the gesture coming to
		// this listener.
		if (event.getPointerCount() < 2) {
			return true;
		}
		// The second finger going down fixes the distance and size that later moves scale from.
		if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
			startDistance = distance(event);
			startSize = ((TextView) v).getTextSize();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && startDistance > 0) {
			((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, startSize * distance(event) / startDistance);
		}
		return true;
	}
}
