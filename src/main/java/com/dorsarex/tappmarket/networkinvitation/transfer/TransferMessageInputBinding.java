/*
 * Binds the message field of a TransferMessageInputActivity and routes done-button clicks to its
 * onDoneClicked. unbind detaches both and may run only once.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class TransferMessageInputBinding<T extends TransferMessageInputActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener, which holds the target.
     */
    private View doneButton;

    public TransferMessageInputBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.editText = finder.findRequiredViewAsType(source, R.id.message_edit_text, "field 'editText'", EditText.class);
        view = finder.findRequiredView(source, R.id.button_done, "method 'onDoneClicked'");
        doneButton = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // onDoneClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editText = null;

        doneButton.setOnClickListener(null);
        doneButton = null;

        this.target = null;
    }
}
