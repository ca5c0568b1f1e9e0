/*
 * Connects the views of a NoInquiryBillFragment's layout to its fields and later disconnects them,
 * following ButterKnife's Unbinder contract. The constructor looks up eight views by resource id
 * in the given source and writes them into the fragment. unbind sets the same eight fields back to
 * null and drops the fragment reference. Binding must happen before the fragment uses these
 * fields, and unbind may run only once.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.CustomerInformationFormView;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;
import com.dorsarex.tappmarket.views.ProductView;

public class NoInquiryBillViewBinding<T extends NoInquiryBillFragment> implements Unbinder {
  protected T target;

  public NoInquiryBillViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequired lookup fails with an error naming the field when the layout has no view
    // with that id, so a missing view surfaces at bind time.
    target.customerInformationForm = finder.findRequiredViewAsType(source, R.id.customer_information_form, "field 'customerInformationForm'", CustomerInformationFormView.class);
    target.amountToPay = finder.findRequiredViewAsType(source, R.id.bill_amount_to_pay, "field 'amountToPay'", ObservableTextInputLayout.class);
    target.productView = finder.findRequiredViewAsType(source, R.id.product_view, "field 'productView'", ProductView.class);
    target.confirmButton = finder.findRequiredViewAsType(source, R.id.button_confirm, "field 'confirmButton'", Button.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    target.progressView = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.contentView = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.dynamicFieldContainer = finder.findRequiredViewAsType(source, R.id.dynamic_field_container, "field 'dynamicFieldContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customerInformationForm = null;
    target.amountToPay = null;
    target.productView = null;
    target.confirmButton = null;
    target.viewAnimator = null;
    target.progressView = null;
    target.contentView = null;
    target.dynamicFieldContainer = null;

    this.target = null;
  }
}
