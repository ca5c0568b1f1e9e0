/*
 * A view pager that treats any exception thrown while deciding whether to intercept a touch as a
 * decision not to intercept. The event then goes on to its children instead of the exception
 * propagating.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ZoomableViewPager extends ViewPager {

    public ZoomableViewPager(Context context) {
        super(context);
        init();
    }

    public ZoomableViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    private void init() {
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
        }
        return result;
    }
}
