/*
 * Binds the BillInquiryFragment's views. The constructor looks up seven views by id in source and
 * stores them in the target's fields, and unbind nulls those fields so the fragment stops holding
 * the views. Bind once and unbind once, since a second unbind throws.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.ProductView;

public class BillInquiryFragmentViewBinding<T extends BillInquiryFragment>
    implements Unbinder {
  protected T target;

  public BillInquiryFragmentViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the quoted field name appears in that error. mainView below is looked up untyped, as a plain
    // View.
    target.confirmButton = finder.findRequiredViewAsType(source, R.id.button_confirm, "field 'confirmButton'", Button.class);
    target.customerIdEditText = finder.findRequiredViewAsType(source, R.id.customerIdEditText, "field 'customerIdEditText'", EditText.class);
    target.customerIdTextIntputLayout = finder.findRequiredViewAsType(source, R.id.customerIdTextInputLayout, "field 'customerIdTextIntputLayout'", TextInputLayout.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.bill_payment_view_animator, "field 'viewAnimator'", ViewAnimator.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.bill_payment_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mainView = finder.findRequiredView(source, R.id.bill_payment_main, "field 'mainView'");
    target.productView = finder.findRequiredViewAsType(source, R.id.product_view, "field 'productView'", ProductView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirmButton = null;
    target.customerIdEditText = null;
    target.customerIdTextIntputLayout = null;
    target.viewAnimator = null;
    target.progressBar = null;
    target.mainView = null;
    target.productView = null;

    this.target = null;
  }
}
