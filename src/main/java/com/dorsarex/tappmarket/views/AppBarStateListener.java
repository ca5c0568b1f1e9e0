/*
 * Turns the app bar's vertical offset into three coarse states and reports only changes between
 * them, so a subclass gets one callback per change instead of one per scrolled pixel. The last
 * reported state is kept in a field and starts as idle, so an initial offset partway through the
 * range fires nothing.
 */
package com.dorsarex.tappmarket.views;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    private static final int STATE_EXPANDED = 0;
    private static final int STATE_COLLAPSED = 1;
    private static final int STATE_IDLE = 2;
    
    private int currentState = STATE_IDLE;

    public abstract void onStateChanged(AppBarLayout appbarLayout, int state);

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        final int totalScrollRange = layout.getTotalScrollRange();
        if (verticalOffset == 0) {
            if (currentState != STATE_EXPANDED) {
                onStateChanged(layout, STATE_EXPANDED);
            }
            currentState = STATE_EXPANDED;
        } else if (Math.abs(verticalOffset) >= totalScrollRange) {
            if (currentState != STATE_COLLAPSED) {
                onStateChanged(layout, STATE_COLLAPSED);
            }
            currentState = STATE_COLLAPSED;
        } else {
            if (currentState != STATE_IDLE) {
                onStateChanged(layout, STATE_IDLE);
            }
            currentState = STATE_IDLE;
        }
    }
}
