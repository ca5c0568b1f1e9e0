/*
 * RxJava Action1 that pairs one Input with each new text value and passes both to the fragment's
 * onInputChanged, so one action is made per input field.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.models.specificInput.Input;


import rx.functions.Action1;

final class InputChangeAction implements Action1 {
    private final SellProductFragment fragment;
    private final Input input;

    private InputChangeAction(SellProductFragment sellProductFragment, Input input) {
        this.fragment = sellProductFragment;
        this.input = input;
    }

    public static Action1 create(SellProductFragment sellProductFragment, Input input) {
        return new InputChangeAction(sellProductFragment, input);
    }

    @Override
    public void call(Object value) {
        // Each emitted value must be a String; anything else fails the cast with
        // ClassCastException.
        this.fragment.onInputChanged(this.input, (String) value);
    }
}
