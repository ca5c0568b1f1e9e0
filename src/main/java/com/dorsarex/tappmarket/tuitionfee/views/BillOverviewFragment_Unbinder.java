/*
 * Fills and clears the three view fields of BillOverviewFragment for ButterKnife: the constructor
 * binds them, and unbind undoes that once.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.ProductView;

public class BillOverviewFragment_Unbinder<T extends BillOverviewFragment> implements Unbinder {
  protected T fragment;

  public BillOverviewFragment_Unbinder(T fragment, Finder finder, Object source) {
    this.fragment = fragment;

    // Each lookup is required, so a layout missing one of these ids, or using another view type,
    // makes binding fail; the string names the field in that message.
    fragment.productView = finder.findRequiredViewAsType(source, R.id.product_view, "field 'productView'", ProductView.class);
    fragment.studentNameTextView = finder.findRequiredViewAsType(source, R.id.textview_student_name, "field 'studentNameTextView'", TextView.class);
    fragment.studentIdTextView = finder.findRequiredViewAsType(source, R.id.textview_student_id, "field 'studentIdTextView'", TextView.class);
  }

  @Override public void unbind() {
    T fragment = this.fragment;
    // A null fragment marks that unbind already ran, so a second call throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    fragment.productView = null;
    fragment.studentNameTextView = null;
    fragment.studentIdTextView = null;

    // Dropping the reference makes the instance single-use.
    this.fragment = null;
  }
}
