/*
 * Touch listener that hands each MotionEvent to ClickableViewPager.handleTouch and returns its
 * result. A true result tells Android the event is consumed, so the pager alone decides that.
 */
package com.dorsarex.tappmarket.views;

import android.view.MotionEvent;
import android.view.View;

final class PagerTouchListener
        implements View.OnTouchListener {

    private final ClickableViewPager pager;

    private PagerTouchListener(ClickableViewPager pager) {
        this.pager = pager;
    }

    public static View.OnTouchListener create(ClickableViewPager pager) {
        return new PagerTouchListener(pager);
    }

    @Override
    public boolean onTouch(View v,
                           MotionEvent event) {
        return pager.handleTouch(v, event);
    }

}
