/*
 * Binds three TextViews of a NotEnoughBalanceDialog from its layout when constructed, and clears
 * them again in unbind so the dialog keeps no view references.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class NotEnoughBalanceDialogUnbinder<T extends NotEnoughBalanceDialog> implements Unbinder {
    protected T dialog;

    public NotEnoughBalanceDialogUnbinder(T target, Finder finder, Object source) {
        this.dialog = target;

        // ButterKnife's required lookup fails when the id is absent from source; the quoted string
        // only names the field in that error.
        target.orderPrice = finder.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
        target.currentBalance = finder.findRequiredViewAsType(source, R.id.current_balance, "field 'currentBalance'", TextView.class);
        target.difference = finder.findRequiredViewAsType(source, R.id.difference, "field 'difference'", TextView.class);
    }

    @Override
    public void unbind() {
        // A null dialog means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (this.dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.dialog.orderPrice = null;
            this.dialog.currentBalance = null;
            this.dialog.difference = null;
            this.dialog = null;
        }
    }
}
