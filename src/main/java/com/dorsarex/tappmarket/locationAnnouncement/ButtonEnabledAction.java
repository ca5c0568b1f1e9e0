/*
 * Copies each value an RxJava stream emits onto a button's enabled state.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.widget.Button;

import rx.functions.Action1;

final class ButtonEnabledAction implements Action1 {
    private final Button button;

    private ButtonEnabledAction(Button button) {
        this.button = button;
    }

    public static Action1 create(Button button) {
        return new ButtonEnabledAction(button);
    }

    @Override
    public void call(Object enabled) {
        // The raw Action1 takes Object, so a non-Boolean value throws ClassCastException and a
        // null one throws NullPointerException when unboxed.
        this.button.setEnabled(((Boolean) enabled).booleanValue());
    }
}
