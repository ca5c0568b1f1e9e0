/*
 * Binds a category view holder's textView to the view with id text in source, and clears that
 * field again when unbound.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class CategoryViewUnbinder<T extends ShippableCategoriesAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public CategoryViewUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the view is missing or is not a TextView,
        // rather than leaving the field null.
        target.textView = finder.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is nulled at the end of unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textView = null;

        target = null;
    }
}
