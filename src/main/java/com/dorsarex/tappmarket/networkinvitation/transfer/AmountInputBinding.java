/*
 * Binds the keypad, the amount text field and the done button of an AmountInputActivity onto its
 * fields by view ID, and clears them again on unbind. The constructor fills the target straight
 * away. unbind may run only once, because a second call finds no target and throws
 * IllegalStateException.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.KeypadView;

public class AmountInputBinding<T extends AmountInputActivity> implements Unbinder {
    protected T target;

    public AmountInputBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.keypadView = finder.findRequiredViewAsType(source, R.id.keypad_view, "field 'keypadView'", KeypadView.class);
        target.amountInput = finder.findRequiredViewAsType(source, R.id.amount_input, "field 'amountInput'", EditText.class);
        target.doneButton = finder.findRequiredView(source, R.id.button_done, "field 'doneButton'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.keypadView = null;
        target.amountInput = null;
        target.doneButton = null;

        this.target = null;
    }
}
