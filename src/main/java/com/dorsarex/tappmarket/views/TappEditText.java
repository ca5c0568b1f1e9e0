/*
 * An edit text whose font is chosen by a styled attribute and whose text size can shrink to fit
 * its width. The constructors read the attributes and apply the font. With auto-sizing on, each
 * measure pass records the width inside the padding, and each text change picks, in up to four
 * steps up from the minimum, the largest size that still fits.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.TypefaceBuilder;

public class TappEditText extends AppCompatEditText {

    private final Paint paint = new TextPaint();
    private int fontStyle;
    private boolean autoSize;
    /**
     * Stays -1 until the first measure, and until then the fitting search keeps the current size.
     */
    private int availableWidth = -1;
    private float minTextSize;
    private float maxTextSize;
    private float stepSize;

    public TappEditText(Context context) {
        super(context);
        readAttributes(null);
    }

    public TappEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public TappEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void applyTypeface() {
        if (fontStyle == 1) {
            TypefaceBuilder.create(getContext()).useMedium().applyTo(this);
        } else if (fontStyle == 2) {
            TypefaceBuilder.create(getContext()).useLight().applyTo(this);
        } else if (fontStyle == 3) {
            TypefaceBuilder.create(getContext()).useCondensed().applyTo(this);
        } else {
            TypefaceBuilder.create(getContext()).useRegular().applyTo(this);
        }

        if (autoSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            // The minimum height is one line at the maximum size plus padding, so shrinking the
            // text never makes the field shorter than that.
            setMinHeight(getLineHeight() + getCompoundPaddingBottom() + getCompoundPaddingTop());
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme()
                                   .obtainStyledAttributes(attrs, R.styleable.TappEditText, 0, 0);

        try {
            // Attribute indexes: 0 is the auto-size flag, 1 the font style, 2 the maximum size and
            // 3 the minimum size. Both sizes default to the current text size, which disables
            // fitting.
            fontStyle = a.getInt(1, 0);
            autoSize = a.getBoolean(0, false);
            maxTextSize = a.getDimension(2, getTextSize());
            minTextSize = a.getDimension(3, getTextSize());
            // Example: bounds of 12 and 20 px give a step of 2.
            stepSize = (maxTextSize - minTextSize) / 4;
        } finally {
            a.recycle();
        }
        applyTypeface();
    }

    protected float findFittingTextSize(String value) {
        if (availableWidth < 0 || maxTextSize <= minTextSize) {
            return getTextSize();
        }

        paint.set(getPaint());
        // The minimum is returned without being measured, even if it overflows. Example: with 12
        // to 20 px, if 18 px is too wide, 16 is returned, and if every size fits, 20 is returned.
        float size = minTextSize;
        while (size < maxTextSize) {
            // Clamping to the maximum stops float rounding from stepping past it.
            final float nextSize = Math.min(size + stepSize, maxTextSize);
            paint.setTextSize(nextSize);

            if (paint.measureText(value) > availableWidth) {
                return size;
            }
            size = nextSize;
        }
        return size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (autoSize) {
            availableWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            setTextSize(TypedValue.COMPLEX_UNIT_PX, findFittingTextSize(getText().toString()));
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (autoSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, findFittingTextSize(text.toString()));
        }
    }
}
