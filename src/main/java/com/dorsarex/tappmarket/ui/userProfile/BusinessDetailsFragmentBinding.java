/*
 * Binds six view fields of a BusinessDetailsFragment by looking up each id in source through the
 * Butter Knife Finder, and unbind sets them back to null. The constructor has to run after the
 * views exist, and unbind can run only once per binding.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusinessDetailsFragmentBinding<T extends BusinessDetailsFragment> implements Unbinder {
    protected T target;

    public BusinessDetailsFragmentBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source, and the quoted field name
        // goes into that error message.
        target.dateOfBirthLayout = finder.findRequiredView(source, R.id.dateOfBirthLayout, "field 'dateOfBirthLayout'");
        target.dateOfBirthTextView = finder.findRequiredViewAsType(source, R.id.dateOfBirthTextView, "field 'dateOfBirthTextView'", TextView.class);
        target.businessNameLayout = finder.findRequiredView(source, R.id.businessNameLayout, "field 'businessNameLayout'");
        target.businessNameTextView = finder.findRequiredViewAsType(source, R.id.businessNameTextView, "field 'businessNameTextView'", TextView.class);
        target.regionLayout = finder.findRequiredView(source, R.id.regionLayout, "field 'regionLayout'");
        target.regionTextView = finder.findRequiredViewAsType(source, R.id.regionTextView, "field 'regionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dateOfBirthLayout = null;
        target.dateOfBirthTextView = null;
        target.businessNameLayout = null;
        target.businessNameTextView = null;
        target.regionLayout = null;
        target.regionTextView = null;

        this.target = null;
    }
}
