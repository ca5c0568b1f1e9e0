/*
 * Builds a phone-style keypad from the view_keypad layout and turns taps into Android key events
 * for a KeypadInputListener. init labels the ten digit keys from two parallel arrays indexed by
 * digit. It then gives backspace its icon, and enter too if that slot is a KeyPadButton.
 * onItemClicked maps a key's view id to a key code and sendKey passes it on. With no listener set,
 * presses and long presses are dropped.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dorsarex.tappmarket.R;

import butterknife.internal.Finder;

/**
 * Numeric keypad that sends what is typed as key events to its listener: digits, backspace (a long
 * press clears everything) and an optional enter key.
 */
public class KeypadView extends LinearLayout {

    /**
     * Receives the keypad's presses as key events, for an input field to dispatch.
     */
    public interface KeypadInputListener {
        void onKeyEvent(KeyEvent event);

        /** A long press on backspace: the whole input is cleared. */
        void onClearInput();
    }

    private static final int[] DIGIT_IDS = {
            R.id.keypad_0, R.id.keypad_1, R.id.keypad_2, R.id.keypad_3, R.id.keypad_4,
            R.id.keypad_5, R.id.keypad_6, R.id.keypad_7, R.id.keypad_8, R.id.keypad_9
    };
    /**
     * Runs parallel to DIGIT_IDS: entry n is the letter line under digit n. The 1 key has null
     * because it has no letters.
     */
    private static final String[] DIGIT_CHARACTERS = {
            "+", null, "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ"
    };

    View keypadButtonEnter;
    KeyPadButton keypadBackspaceButton;

    private KeypadInputListener listener;

    public KeypadView(Context context) {
        super(context);
        init();
    }

    public KeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeypadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_keypad, this);
        new KeypadViewBinding(this, Finder.VIEW, this);
        // The array index is the digit itself, so index 3 becomes the key labelled "3" over "DEF".
        for (int digit = 0; digit < DIGIT_IDS.length; digit++) {
            ((KeyPadButton) findViewById(DIGIT_IDS[digit])).setDigit(String.valueOf(digit), DIGIT_CHARACTERS[digit]);
        }
        keypadBackspaceButton.setIcon(R.drawable.ic_arrow_back_black_24dp, "Backspace");
        // The field is typed View, so the layout's enter slot may be another kind of view, and
        // only a KeyPadButton gets the icon.
        if (keypadButtonEnter instanceof KeyPadButton) {
            ((KeyPadButton) keypadButtonEnter).setIcon(R.drawable.ic_done_thin_black_24dp, "Enter");
        }
    }

    public void setListener(KeypadInputListener listener) {
        this.listener = listener;
    }

    public void setKeypadButtonEnterVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the enter key's space in the layout while it is hidden.
        keypadButtonEnter.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    void onItemClicked(KeyPadButton button) {
        final int id = button.getId();
        if (id == R.id.keypad_backspace) {
            sendKey(KeyEvent.KEYCODE_DEL);
        } else if (id == R.id.keypad_enter) {
            sendKey(KeyEvent.KEYCODE_ENTER);
        } else {
            for (int digit = 0; digit < DIGIT_IDS.length; digit++) {
                if (DIGIT_IDS[digit] == id) {
                    // Key codes KEYCODE_0 to KEYCODE_9 are consecutive, so digit 7 gives KEYCODE_0
                    // + 7, which is KEYCODE_7. An id found in no table sends nothing.
                    sendKey(KeyEvent.KEYCODE_0 + digit);
                }
            }
        }
    }

    /**
     * Always returns true, reporting the long press as handled even when no listener is set.
     */
    boolean onBackspaceLongClicked() {
        if (listener != null) {
            listener.onClearInput();
        }
        return true;
    }

    private void sendKey(int keyCode) {
        if (listener != null) {
            listener.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            // The down types the key; an up would run the field's Enter action a second time.
        }
    }
}
