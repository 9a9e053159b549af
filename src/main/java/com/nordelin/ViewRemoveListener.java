/*
 * Animator listener that removes one ImageView from its FloatingImageLayout when the animation
 * ends, so each animated view leaves the container once it has finished.
 */
package com.nordelin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

/**
 * 该类监听动画完成事件，然后从容器中删除View
 */
class ViewRemoveListener extends AnimatorListenerAdapter {
    private final FloatingImageLayout container;
    private final ImageView view;
    ViewRemoveListener(FloatingImageLayout container, ImageView view) {
        this.container = container;
        this.view = view;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        container.removeView(view);
    }
}
