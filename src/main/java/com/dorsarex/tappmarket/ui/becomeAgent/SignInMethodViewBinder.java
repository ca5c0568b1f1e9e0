/*
 * Binds SignInMethodFragment's homeButton and termsOfService views at construction and nulls them
 * in unbind. homeButton is looked up as a plain required view with no type check, while
 * termsOfService must be a TextView. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SignInMethodViewBinder<T extends SignInMethodFragment> implements Unbinder {
    protected T target;

    public SignInMethodViewBinder(T t, Finder finder, Object source) {
        this.target = t;
        t.homeButton = finder.findRequiredView(source, R.id.homeButton, "field 'homeButton'");
        t.termsOfService = finder.findRequiredViewAsType(source, R.id.termsOfServiceTextView, "field 'termsOfService'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.homeButton = null;
        t.termsOfService = null;
        this.target = null;
    }
}
