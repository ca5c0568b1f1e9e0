/*
 * Looks up the product view and the two text input layouts of a StudentDetailFragment when
 * constructed. unbind sets those same three fields back to null.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import android.support.design.widget.TextInputLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.ProductView;

/**
 * Butter Knife view binding for a {@link StudentDetailFragment}.
 *
 * @param <T> type of the bound fragment
 */
public class StudentDetailFragmentUnbinder<T extends StudentDetailFragment> implements Unbinder {
    protected T target;

    public StudentDetailFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails at construction when its id is absent or the view has a different
        // type. The field description only feeds that error message.
        target.productView = finder.findRequiredViewAsType(source, R.id.product_view, "field 'productView'", ProductView.class);
        target.studentIdInputLayout = finder.findRequiredViewAsType(source, R.id.student_id_input_layout, "field 'studentIdInputLayout'", TextInputLayout.class);
        target.studentPhoneInputLayout = finder.findRequiredViewAsType(source, R.id.student_phone_input_layout, "field 'studentPhoneInputLayout'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productView = null;
        target.studentIdInputLayout = null;
        target.studentPhoneInputLayout = null;

        this.target = null;
    }
}
