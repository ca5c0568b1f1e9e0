/*
 * Extends the platform radio group with selection by child position and a starting position read
 * from a styled attribute. The attribute is stored in the constructor and applied only in
 * onFinishInflate, once the child buttons exist.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.dorsarex.tappmarket.R;

public class RadioGroup extends android.widget.RadioGroup {
    private int selectedIndex;

    public RadioGroup(Context context) {
        super(context);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = getContext().getTheme()
                                         .obtainStyledAttributes(attrs, R.styleable.RadioGroup, 0, 0);

        try {
            // Index 0 of the styleable array holds the starting position. Without it, the first
            // child is selected.
            selectedIndex = a.getInt(0, 0);
        } finally {
            a.recycle();
        }
    }

    public void selectItem(int index) {
        View view;
        // Positions count every child, so non-radio children still take up indexes. An
        // out-of-range index leaves every button unchecked.
        for (int i = 0; i < getChildCount(); i++) {
            view = getChildAt(i);
            if (view instanceof RadioButton) {
                if (i == index) {
                    ((RadioButton) view).setChecked(true);
                } else {
                    ((RadioButton) view).setChecked(false);
                }
            }
        }
    }

    public int getSelectedItemIndex() {
        View view;
        for (int i = 0; i < getChildCount(); i++) {
            view = getChildAt(i);
            if (view instanceof RadioButton && ((RadioButton) view).isChecked()) {
                return i;
            }
        }

        return -1;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        selectItem(selectedIndex);
    }
}
