package com.nordelin;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two fingers moving apart or together scale the clock text by the ratio of their distances.
 */
class PinchZoomListener implements View.OnTouchListener {
	private final ClockDisplayActivity activity;
	float startDistance;
	float startSize;

	PinchZoomListener(ClockDisplayActivity activity) {
		this.activity = activity;
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getPointerCount() < 2) {
			return true;
		}
		// The second finger going down fixes the distance and size that later moves scale from.
		if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
			startDistance = distance(event);
			startSize = activity.clockView.getTextSize();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && startDistance > 0) {
			activity.clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, startSize * distance(event) / startDistance);
		}
		return true;
	}
}
