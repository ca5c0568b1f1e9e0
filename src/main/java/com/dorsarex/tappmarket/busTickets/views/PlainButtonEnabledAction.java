/*
 * An Rx subscriber action that holds one Button and sets its enabled state from each emitted
 * value. Instances are built only through create.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.widget.Button;

import rx.functions.Action1;

/**
 * Sets the button's enabled state from each value the stream emits.
 */
final class PlainButtonEnabledAction implements Action1 {
    /**
     * The button is fixed at creation. Each subscription needs its own instance.
     */
    private final Button button;

    private PlainButtonEnabledAction(final Button button) {
        this.button = button;
    }

    /**
     * Returns the raw Action1 type, so the subscribing stream's element type is not checked at
     * compile time.
     */
    public static Action1 create(final Button button) {
        return new PlainButtonEnabledAction(button);
    }

    /**
     * true enables the button and false disables it. A later emission overrides an earlier one.
     */
    @Override
    public void call(final Object enabled) {
        // Every emitted value must be a non-null Boolean; a null fails unboxing with
        // NullPointerException.
        button.setEnabled((Boolean) enabled);
    }
}
