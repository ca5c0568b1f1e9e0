/*
 * A ViewPager that also reports single taps as clicks. A touch listener passes every event to a
 * GestureDetector, whose single-tap callback calls the stored click listener. Paging still works,
 * because the touch listener never consumes the event.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ClickableViewPager extends ViewPager {

    private View.OnClickListener onClickListener;
    private GestureDetector gestureDetector;

    public ClickableViewPager(Context context) {
        super(context);
        initTouchListener();
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchListener();
    }

    private void initTouchListener() {
        gestureDetector = new GestureDetector(getContext(), getGestureListener());

        // Touch events reach handleTouch through the PagerTouchListener set here.
        setOnTouchListener(PagerTouchListener.create(this));
    }

    private GestureDetector.SimpleOnGestureListener getGestureListener() {
        return new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                if (onClickListener != null) {
                    // The listener receives the root view, not this pager.
                    onClickListener.onClick(getRootView());
                }
                // Returning true marks the tap as handled by the detector. It does not affect the
                // pager, since handleTouch ignores the detector's result.
                return true;
            }
        };
    }

    boolean handleTouch(View view, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        // Returning false leaves the event unconsumed, so ViewPager's own touch handling still
        // runs and swipes keep working.
        return false;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
