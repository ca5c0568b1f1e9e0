/*
 * Wires and unwires the three contact input fields of an OrderContactDetailsFragment. The
 * constructor looks up each field by view id in the source and stores it on the target, and unbind
 * clears the fields again.
 */
package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

public class ContactDetailsUnbinder<T extends OrderContactDetailsFragment> implements Unbinder {

    protected T target;

    public ContactDetailsUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.customerName = finder.findRequiredViewAsType(source, R.id.shippable_checkout_customer_name, "field 'customerName'",
                ObservableTextInputLayout.class);

        target.customerPhone = finder.findRequiredViewAsType(source, R.id.shippable_checkout_phone, "field 'customerPhone'",
                ObservableTextInputLayout.class);

        target.customerEmail = finder.findRequiredViewAsType(source, R.id.shippable_checkout_email, "field 'customerEmail'",
                ObservableTextInputLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is dropped at the end, a second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.customerName = null;
        target.customerPhone = null;
        target.customerEmail = null;

        this.target = null;
    }
}
