/*
 * Shared, stateless touch listener that hands every touch to the static
 * AmountInputActivity.onAmountTouch and returns its result, which tells Android whether the event
 * was consumed.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.view.MotionEvent;
import android.view.View;

final class AmountInputTouchListener implements View.OnTouchListener {
    private static final AmountInputTouchListener INSTANCE = new AmountInputTouchListener();

    private AmountInputTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override public boolean onTouch(View view, MotionEvent event) {
        return AmountInputActivity.onAmountTouch(view, event);
    }
}
