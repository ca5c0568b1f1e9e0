/*
 * Loads view animations from resources and links each one to visibility changes. A listener sets
 * one visibility when the animation starts and another when it ends. startAnimation derives the
 * start visibility as the opposite of the end one and delegates to startAnimationWithVisibility.
 * That method applies the delay and an optional duration, then starts the animation on the view.
 * cancelAnimation stops whatever animation a view currently holds.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.content.Context;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationHelper {

    @NonNull
    public static Animation.AnimationListener createVisibilityListener(final View view,
                                                                       final int visibilityStart,
                                                                       final int visibilityEnd) {
        // The start visibility is applied as soon as the animation begins, after any start offset.
        // The end visibility is applied when it finishes.
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                view.setVisibility(visibilityStart);
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                view.setVisibility(visibilityEnd);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }
        };
    }

    public static void startAnimation(final Context context,
                                      @AnimRes final int animation,
                                      final View view,
                                      final int startDelay,
                                      final int visibilityEnd) {
        // Passing duration 0 keeps the resource's own duration. The start state is INVISIBLE when
        // the end is VISIBLE, and VISIBLE otherwise, so an end of INVISIBLE or GONE both start
        // from VISIBLE.
        startAnimationWithVisibility(context,
                                     animation,
                                     view,
                                     startDelay,
                                     0,
                                     visibilityEnd == View.VISIBLE ? View.INVISIBLE : View.VISIBLE,
                                     visibilityEnd);
    }

    public static void startAnimationWithVisibility(final Context context,
                                                    @AnimRes final int animation,
                                                    final View view,
                                                    final int startDelay,
                                                    final int duration,
                                                    final int visibilityStart,
                                                    final int visibilityEnd) {
        final Animation bloopOutAnimation = AnimationUtils.loadAnimation(context, animation);
        bloopOutAnimation.setAnimationListener(createVisibilityListener(view, visibilityStart, visibilityEnd));
        bloopOutAnimation.setStartOffset(startDelay);
        // Only a positive duration overrides the one loaded from the resource; zero or a negative
        // value leaves it unchanged.
        if (duration > 0) {
            bloopOutAnimation.setDuration(duration);
        }
        view.startAnimation(bloopOutAnimation);
    }

    public static void cancelAnimation(final View view) {
        // A null view, or a view with no attached animation, is ignored.
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
    }
}
