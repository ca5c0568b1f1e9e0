/*
 * Binds the prepaid product fragment's description text and buy-now button to views in a layout
 * source through ButterKnife's Finder, and unbind clears both fields again.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class PrepaidProductFragment_ViewBinding<T extends PrepaidProductFragment> implements Unbinder {
    protected T target;

    public PrepaidProductFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.buyNow = finder.findRequiredViewAsType(source, R.id.buy_now_btn, "field 'buyNow'", Button.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.description = null;
        target.buyNow = null;

        this.target = null;
    }
}
