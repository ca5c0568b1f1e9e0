/*
 * Turns the vertical offset of an AppBarLayout into a value from 0 to 1, and the public attach
 * methods feed that value into a view's alpha. attachDefaultCollapseListener calls
 * attachCollapseListenerWithFlag, which passes a fraction of 0.85 to attachCollapseListener, which
 * registers the listener built in addOffsetListener. The two package-level static methods hold the
 * same calculation and alpha write as standalone calls.
 */
package com.dorsarex.tappmarket.util;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

public final class AppBarOffsetHelper {

    public interface OffsetCallback {
        void onOffset(float offset);
    }

    /**
     * When a toolbar is given, the fraction is the app bar height minus the toolbar height,
     * divided by the app bar height, and threshold is ignored; otherwise threshold is the
     * fraction. Example with no toolbar, threshold 0.85, total scroll range 200 and verticalOffset
     * -85: 85 / (200 * 0.85) = 0.5, and from -170 on the value stays at 1.
     */
    private static void addOffsetListener(AppBarLayout appBarLayout, Toolbar toolbarOptional, float threshold, boolean thresholdPosition, OffsetCallback callback) {
        appBarLayout.addOnOffsetChangedListener((layout, verticalOffset) -> {
            // Portion of the scroll range over which the offset goes from 0 to 1
            float rangeFraction = toolbarOptional != null
                ? (float) (appBarLayout.getHeight() - toolbarOptional.getHeight()) / appBarLayout.getHeight()
                : threshold;
            // Math.abs is used because the offset grows negative as the bar collapses; clamping
            // holds the result at 1 once scrolling passes the fraction.
            float progress = Math.max(0.0f, Math.min(1.0f, Math.abs(verticalOffset) / (layout.getTotalScrollRange() * rangeFraction)));
            // When thresholdPosition is false, progress is passed, so the value rises while
            // collapsing; when true, 1 - progress is passed, so 0.2 becomes 0.8.
            callback.onOffset(!thresholdPosition
                ? Math.max(0.0f, Math.min(1.0f, progress))
                : Math.max(0.0f, Math.min(1.0f, 1.0f - progress)));
        });
    }

    /**
     * Passes false, so the view's alpha rises from 0 toward 1 as the bar collapses.
     */
    public static void attachDefaultCollapseListener(AppBarLayout appBarLayout, View toBeHidden) {
        attachCollapseListenerWithFlag(appBarLayout, toBeHidden, false);
    }

    /**
     * No toolbar is passed, so threshold alone sets how much of the scroll range the alpha change
     * spans; each call adds another listener to the same app bar.
     */
    public static void attachCollapseListener(AppBarLayout appBarLayout, View toBeHidden, float threshold, boolean thresholdPosition) {
        addOffsetListener(
            appBarLayout,
            null,
            threshold,
            thresholdPosition,
            offset -> ViewCompat.setAlpha(toBeHidden, offset)
        );
    }

    public static void attachCollapseListenerWithFlag(AppBarLayout appBarLayout, View toBeHidden, boolean thresholdPosition) {
        attachCollapseListener(appBarLayout, toBeHidden, 0.85f, thresholdPosition);
    }

    /**
     * Body of the offset listener that addOffsetListener installs, for ToolbarOffsetListener.
     */
    static void onToolbarOffsetChanged(Toolbar toolbarOptional, AppBarLayout appBarLayout, float threshold, boolean thresholdPosition, OffsetCallback callback, AppBarLayout layout, int verticalOffset) {
        float rangeFraction = toolbarOptional != null
            ? (float) (appBarLayout.getHeight() - toolbarOptional.getHeight()) / appBarLayout.getHeight()
            : threshold;
        float progress = Math.max(0.0f, Math.min(1.0f, Math.abs(verticalOffset) / (layout.getTotalScrollRange() * rangeFraction)));
        callback.onOffset(!thresholdPosition
            ? Math.max(0.0f, Math.min(1.0f, progress))
            : Math.max(0.0f, Math.min(1.0f, 1.0f - progress)));
    }

    /**
     * Body of the collapse callback, for ViewAlphaSetter.
     */
    static void setViewAlpha(View toBeHidden, float offset) {
        // Alpha 0 makes the view transparent, but it still takes its layout space.
        ViewCompat.setAlpha(toBeHidden, offset);
    }
}
