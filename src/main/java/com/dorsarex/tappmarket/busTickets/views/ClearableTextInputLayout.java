/*
 * Shows a clear icon at the right of the field while it holds non-blank text, and empties the
 * field when that icon is tapped. Nothing is wired until bindListeners runs, and that needs the
 * inner edit text to exist. Text changes arrive through the parent's observable.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

public class ClearableTextInputLayout extends ObservableTextInputLayout {

    public ClearableTextInputLayout(Context context) {
        super(context);
    }

    public ClearableTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateClearIcon(boolean enabled) {
        if (enabled) {
            // The intrinsic-bounds setter gives the icon its natural size, and the hit test below
            // relies on those bounds.
            Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_close_gray7575_24dp);
            getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            // Removes every compound drawable on the field, not only the clear icon.
            getEditText().setCompoundDrawables(null, null, null, null);
        }
    }

    public void bindListeners() {
        getObservableEditText().subscribe(this::onTextChanged);
        getEditText().setOnFocusChangeListener(this::onFocusChanged);
        getEditText().setOnTouchListener(this::onClearTouched);
    }

    void onFocusChanged(View view, boolean b) {
        // The icon shows on focus only if the field is non-blank, and losing focus always hides
        // it.
        updateClearIcon(!StringUtils.isBlank(getText()) && b);
    }

    void onTextChanged(String text) {
        updateClearIcon(!StringUtils.isBlank(text));
    }

    boolean onClearTouched(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the right drawable in left, top, right, bottom order; it is null while
            // the icon is hidden.
            Drawable bDrawableRight = getEditText().getCompoundDrawables()[2];

            if (bDrawableRight != null) {
                // A tap counts as hitting the icon when it lands within the icon's width of the
                // field's right edge. This compares the touch X in the field's own coordinates with
                // the field's width.
                if (event.getX() >= (view.getWidth() - bDrawableRight.getBounds().width())) {
                    getEditText().setText("");
                    getEditText().requestFocus();
                    // Returning true consumes the tap; any other touch returns false so normal
                    // editing still works.
                    return true;
                }
            }
        }
        return false;
    }

}
