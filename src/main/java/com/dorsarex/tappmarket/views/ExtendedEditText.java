/*
 * Edit text that, before the input method sees the back key, feeds it to its own dispatchKeyEvent.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * A {@link android.widget.EditText} that dispatches the back key to itself before the IME handles it
 */
public class ExtendedEditText extends AppCompatEditText
{
    public ExtendedEditText(final Context context)
    {
        super(context);
    }

    public ExtendedEditText(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ExtendedEditText(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(final int keyCode, final KeyEvent event)
    {
        // The key is read from the event, and both the down and the up events are passed on;
        // returning false leaves the back key for the input method and the system as well.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            dispatchKeyEvent(event);
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
