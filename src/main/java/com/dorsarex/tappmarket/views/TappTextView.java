/*
 * A text view with the same font choice and fit-to-width sizing as TappEditText, plus an option
 * that upper-cases the first character of text that is set. readAttributes, run by every
 * constructor, loads the options and applies the font. With auto-sizing on, it starts the text at
 * the maximum size, and later measure passes and text changes recompute the size from the recorded
 * inner width.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.TypefaceBuilder;

import java.util.Locale;

public class TappTextView extends AppCompatTextView {

    private final Paint paint = new TextPaint();
    private int availableWidth = -1;
    private float minTextSize;
    private float maxTextSize;
    private float stepSize;
    private boolean autoSize;
    private boolean allCaps;

    public TappTextView(Context context) {
        super(context);
        readAttributes(null);
    }

    public TappTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public TappTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    protected float findFittingTextSize(String value) {
        // Before the first measure, or when the bounds leave no range, the current size is kept.
        if (availableWidth < 0 || maxTextSize <= minTextSize) {
            return getTextSize();
        }

        paint.set(getPaint());

        float size = minTextSize;
        // Example: with 10 to 18 px the step is 2. If 16 px overflows, 14 is chosen. If 12 already
        // overflows, 10 is chosen without being measured.
        while (size < maxTextSize) {
            final float nextSize = Math.min(size + stepSize, maxTextSize);
            paint.setTextSize(nextSize);

            if (paint.measureText(value) > availableWidth) {
                return size;
            }
            size = nextSize;
        }
        return size;
    }

    protected void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme()
                                   .obtainStyledAttributes(attrs, R.styleable.TappTextView, 0, 0);
        int fontStyle;
        try {
            fontStyle = a.getInt(1, 0);
            // Index 4 is the capitalise flag. Indexes 0 to 3 hold auto-size, font style, maximum
            // size and minimum size, and both sizes default to the current size.
            allCaps = a.getBoolean(4, false);

            autoSize = a.getBoolean(0, false);
            maxTextSize = a.getDimension(2, getTextSize());
            minTextSize = a.getDimension(3, getTextSize());
            stepSize = (maxTextSize - minTextSize) / 4;
        } finally {
            a.recycle();
        }

        setTypeface(fontStyle);

        if (autoSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            // At least one line at the maximum size plus padding, so shrinking the text does not
            // lower the view below that height.
            setMinHeight(getLineHeight() + getCompoundPaddingBottom() + getCompoundPaddingTop());
        }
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

    @Override
    public void setText(CharSequence text, BufferType type) {
        int length;
        // Upper-cases only the first character, in the default locale, and only for texts of two
        // or more characters: "apple" becomes "Apple", while "a" is left alone. Text applied by
        // the superclass constructor arrives before allCaps is read, so it is not changed.
        if (allCaps && text != null && (length = text.length()) > 1) {
            text = String.valueOf(text.charAt(0))
                          .toUpperCase(Locale.getDefault()) + text.subSequence(1, length);
        }
        super.setText(text, type);
    }

    public void setTypeface(final int fontStyle) {
        // Style 1 is medium, 2 light and 3 condensed; 0 and any other value use regular.
        switch (fontStyle) {
            case 1:
                TypefaceBuilder.create(getContext()).useMedium().applyTo(this);
                break;
            case 2:
                TypefaceBuilder.create(getContext()).useLight().applyTo(this);
                break;
            case 3:
                TypefaceBuilder.create(getContext()).useCondensed().applyTo(this);
                break;
            case 0:
            default:
                TypefaceBuilder.create(getContext()).useRegular().applyTo(this);
                break;
        }
    }
}
