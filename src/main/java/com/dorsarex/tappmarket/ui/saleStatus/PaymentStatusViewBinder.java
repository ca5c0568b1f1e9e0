/*
 * Binds ten views of the payment status layout into the fragment's fields as soon as the binder is
 * constructed, and clears those same fields when unbind is called. Each lookup goes through the
 * Finder against source. The quoted field text names the field in the error raised when a required
 * id is missing. unbind may run only once: it nulls the fields and drops target, and a second call
 * throws.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.views.BusTicketPaymentFields;
import com.dorsarex.tappmarket.views.PaymentFields;

public class PaymentStatusViewBinder<T extends PaymentStatusFragment> implements Unbinder
{
    protected T target;

    /**
     * Lookups run in the order written, so if one id is missing, the fields before it are already
     * set when the constructor throws.
     */
    public PaymentStatusViewBinder(T target, Finder finder, Object source)
    {
        this.target = target;

        target.viewAnimator = finder.findRequiredViewAsType(source, R.id.saleStatus, "field 'viewAnimator'", ViewAnimator.class);
        target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
        target.saleStatusSuccess = finder.findRequiredView(source, R.id.saleStatusSuccess, "field 'saleStatusSuccess'");
        target.errorView = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
        target.shortcutView = finder.findRequiredView(source, R.id.shortcuts, "field 'shortcutView'");
        target.homeShortcutButton = finder.findRequiredViewAsType(source, R.id.home_shortcut_button, "field 'homeShortcutButton'", Button.class);
        target.salesShortcutButton = finder.findRequiredViewAsType(source, R.id.sales_shortcut_button, "field 'salesShortcutButton'", Button.class);
        target.tryAgainButton = finder.findRequiredViewAsType(source, R.id.button_try_again, "field 'tryAgainButton'", Button.class);
        target.saleFields = finder.findRequiredViewAsType(source, R.id.saleFields, "field 'saleFields'", PaymentFields.class);
        target.busTicketPaymentFields = finder.findRequiredViewAsType(source, R.id.busTicketSaleFields, "field 'busTicketPaymentFields'", BusTicketPaymentFields.class);
    }

    /**
     * Nulling each field releases the views while the fragment lives on. target is cleared last,
     * which makes a repeat call fail the check below.
     */
    @Override
    public void unbind()
    {
        T target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.viewAnimator = null;
        target.errorTextView = null;
        target.saleStatusSuccess = null;
        target.errorView = null;
        target.shortcutView = null;
        target.homeShortcutButton = null;
        target.salesShortcutButton = null;
        target.tryAgainButton = null;
        target.saleFields = null;
        target.busTicketPaymentFields = null;

        this.target = null;
    }
}
