/*
 * Binds the contact-support button of PinContactSupportDialogFragment from an inflated source and
 * clears it again on unbind. The fragment reference is kept only until unbind, which lets a second
 * unbind be detected.
 */
package com.dorsarex.tappmarket.pinCode.dialog;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public final class ContactSupportViewBinding implements Unbinder {
    private PinContactSupportDialogFragment fragment;

    public ContactSupportViewBinding(final PinContactSupportDialogFragment target, final Finder finder, final Object source) {
        this.fragment = target;

        target.contactSupport = finder.findRequiredViewAsType(source, R.id.button_contact_support, "field 'contactSupport'", Button.class);
    }

    @Override
    public void unbind() {
        final PinContactSupportDialogFragment target = fragment;
        // A second unbind throws, because fragment was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.contactSupport = null;

        fragment = null;
    }
}
