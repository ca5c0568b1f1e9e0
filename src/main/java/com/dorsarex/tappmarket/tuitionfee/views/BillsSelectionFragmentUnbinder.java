/*
 * Looks up four views of a BillsSelectionFragment by id when constructed and writes them straight
 * into the fragment's fields. unbind later sets the same four fields back to null and drops the
 * fragment.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.ProductView;

/**
 * Butter Knife view binding for a {@link BillsSelectionFragment}.
 *
 * @param <T> type of the bound fragment
 */
public class BillsSelectionFragmentUnbinder<T extends BillsSelectionFragment> implements Unbinder {
    protected T target;

    public BillsSelectionFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails at construction if its id is missing from the source or the view has
        // another type. The quoted field name is used only in that failure message.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_list_bills, "field 'recyclerView'", RecyclerView.class);
        target.productView = finder.findRequiredViewAsType(source, R.id.product_view, "field 'productView'", ProductView.class);
        target.studentNameTextView = finder.findRequiredViewAsType(source, R.id.textview_student_name, "field 'studentNameTextView'", TextView.class);
        target.studentIdTextView = finder.findRequiredViewAsType(source, R.id.textview_student_id, "field 'studentIdTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.productView = null;
        target.studentNameTextView = null;
        target.studentIdTextView = null;

        // Clearing target is what lets a repeated unbind be detected above.
        this.target = null;
    }
}
