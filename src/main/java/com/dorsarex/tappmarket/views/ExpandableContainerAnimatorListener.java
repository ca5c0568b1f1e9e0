/*
 * Forwards each frame update from a ValueAnimator to ExpandableContainerView.onAnimationUpdate. It
 * passes the animator itself, so the view can read the current animated value on every frame.
 */
package com.dorsarex.tappmarket.views;

import android.animation.ValueAnimator;

final class ExpandableContainerAnimatorListener
        implements ValueAnimator.AnimatorUpdateListener {

    private final ExpandableContainerView view;

    private ExpandableContainerAnimatorListener(ExpandableContainerView view) {
        this.view = view;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ExpandableContainerView view) {
        return new ExpandableContainerAnimatorListener(view);
    }

    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        view.onAnimationUpdate(animation);
    }

}
