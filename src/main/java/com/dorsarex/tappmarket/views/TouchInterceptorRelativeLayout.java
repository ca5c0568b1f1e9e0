/*
 * A relative layout that, when a touch starts inside it, asks its ancestors not to intercept the
 * gesture, and lifts that request when the finger goes up. Scrolling parents then leave the
 * gesture to this layout and its children, while its own interception still follows
 * RelativeLayout.
 */
package com.dorsarex.tappmarket.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchInterceptorRelativeLayout extends RelativeLayout {
    
    public TouchInterceptorRelativeLayout(Context context) {
        super(context);
    }

    public TouchInterceptorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TouchInterceptorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The request travels up the parent chain, so a scrolling ancestor leaves this
                // gesture alone.
                requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
