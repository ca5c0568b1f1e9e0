/*
 * Looks up nine views of the order confirmation screen by resource id and writes them into the
 * fragment's fields when constructed. unbind clears those same fields again.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OrderConfirmationFragmentUnbinder<T extends OrderConfirmationFragment> implements Unbinder {
    protected T target;

    public OrderConfirmationFragmentUnbinder(T target, Finder finder, Object source) {
        super();
        this.target = target;
        // Each findRequired call throws if the id is missing from source, and the typed variants
        // also check the view's class, so a layout that drops or retypes one of these views fails
        // at bind time.
        target.progressBar = finder.findRequiredView(source, R.id.progress_bar, "field \'progressBar\'");
        target.contentView = finder.findRequiredView(source, R.id.content_view, "field \'contentView\'");
        target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field \'errorTextView\'", TextView.class);
        target.tryAgainButton = finder.findRequiredViewAsType(source, R.id.button_try_again, "field \'tryAgainButton\'", Button.class);
        target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field \'viewAnimator\'", ViewAnimator.class);
        target.errorView = finder.findRequiredView(source, R.id.view_error, "field \'errorView\'");
        target.pricesChanged = finder.findRequiredViewAsType(source, R.id.shippable_confirmation_prices_changed, "field \'pricesChanged\'", TextView.class);
        target.showUpdated = finder.findRequiredViewAsType(source, R.id.shippable_confirmation_show_updated, "field \'showUpdated\'", Button.class);
        target.pricesWarning = finder.findRequiredView(source, R.id.shippable_confirmation_prices_warning, "field \'pricesWarning\'");
    }

    public void unbind() {
        T target = this.target;
        // A binding can be cleared only once, because target is nulled at the end of the first
        // unbind and a second call then hits this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.progressBar = null;
        target.contentView = null;
        target.errorTextView = null;
        target.tryAgainButton = null;
        target.viewAnimator = null;
        target.errorView = null;
        target.pricesChanged = null;
        target.showUpdated = null;
        target.pricesWarning = null;
        // Dropping the fragment reference releases it and also marks this binding as cleared for
        // the check above.
        this.target = null;
    }
}
