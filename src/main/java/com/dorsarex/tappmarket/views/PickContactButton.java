/*
 * Wraps the pick-contact view from view_pick_contact in a frame and forwards taps on that inner
 * view to the listener given through setOnClickListener.
 */
package com.dorsarex.tappmarket.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dorsarex.tappmarket.R;

public class PickContactButton extends FrameLayout {

    private View.OnClickListener clickListener;

    public PickContactButton(Context context) {
        super(context);
        setUpViews();
    }

    public PickContactButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews();
    }

    public PickContactButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PickContactButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUpViews();
    }

    private void setUpViews() {
        inflate(getContext(), R.layout.view_pick_contact, this);
        findViewById(R.id.pickContact).setOnClickListener(view -> onPickContactClicked(view));
    }

    /**
     * With a null listener the tap does nothing, and the callback receives the inner view rather
     * than this frame.
     */
    void onPickContactClicked(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * Stores the listener instead of registering it on the frame, so only taps on the inner
     * pickContact view reach it. A later call replaces the earlier listener.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }
}
