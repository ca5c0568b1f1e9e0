/*
 * Draws a single keypad key from the view_keypad_button layout, which it inflates into itself.
 * setDigit and setIcon each show one of the key's two faces and hide the other, so whichever was
 * called last decides how the key looks.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;

import butterknife.internal.Finder;

/**
 * One key of the {@link KeypadView}: a digit with its letters underneath, or an icon (backspace,
 * enter).
 */
public class KeyPadButton extends FrameLayout {

    ImageView keyIconImageView;
    TextView keyDigitTextView;
    TextView keyCharactersTextView;

    public KeyPadButton(Context context) {
        super(context);
        init();
    }

    public KeyPadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyPadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_keypad_button, this);
        // The three view fields are not assigned anywhere in this class's code. This binder is
        // handed the view, and it must run after inflate, because before it the key's child views
        // don't exist.
        new KeyPadButtonViewBinder(this, Finder.VIEW, this);
        setClickable(true);
    }

    /**
     * Shows a digit key; characters may be null for keys without letters.
     */
    public void setDigit(String digit, String characters) {
        keyDigitTextView.setText(digit);
        keyDigitTextView.setVisibility(View.VISIBLE);
        keyCharactersTextView.setText(characters);
        // A null characters line is set to GONE rather than INVISIBLE, so the digit has the key to
        // itself. KeypadView passes null for the 1 key.
        keyCharactersTextView.setVisibility(characters != null ? View.VISIBLE : View.GONE);
        keyIconImageView.setVisibility(View.GONE);
    }

    /**
     * Shows an icon key such as backspace or enter.
     */
    public void setIcon(int iconRes, CharSequence description) {
        keyIconImageView.setImageResource(iconRes);
        keyIconImageView.setContentDescription(description);
        keyIconImageView.setVisibility(View.VISIBLE);
        keyDigitTextView.setVisibility(View.GONE);
        keyCharactersTextView.setVisibility(View.GONE);
    }
}
