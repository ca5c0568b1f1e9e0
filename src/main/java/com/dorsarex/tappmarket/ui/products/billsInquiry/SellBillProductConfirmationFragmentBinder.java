/*
 * Binds the confirmation fragment's views and click handlers from a view source, and releases them
 * again. The constructor looks up each view by id, stores it in the target's fields and attaches
 * debounced listeners that call tryAgain and confirmButtonPress on the target; unbind reverses all
 * of this. The two clickable views are kept in this binder so their listeners can be removed
 * later, and unbind may run only once per binder.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.CustomerInformationFormView;
import com.dorsarex.tappmarket.views.ProductView;

public class SellBillProductConfirmationFragmentBinder<T extends SellBillProductConfirmationFragment>
    implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Held only so unbind can detach the try-again listener.
   */
  private View tryAgainView;

  private View confirmView;

  /**
   * Each findRequired lookup throws when the id is absent from source, so the layout must contain
   * every view listed here.
   */
  public SellBillProductConfirmationFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressView, "field 'progressBar'", ProgressBar.class);
    target.mainView = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.errorView = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
    // Looked up once as a plain View, so the same instance serves the field, the cast and the
    // listener.
    View view = finder.findRequiredView(source, R.id.button_try_again, "field 'tryAgainButton' and method 'tryAgain'");
    target.tryAgainButton = finder.castView(view, R.id.button_try_again, "field 'tryAgainButton'", Button.class);
    tryAgainView = view;
    // The debouncing listener drops clicks that arrive before the previous one is handled, so a
    // quick double tap calls tryAgain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryAgain();
      }
    });
    target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.productView = finder.findRequiredViewAsType(source, R.id.product, "field 'productView'", ProductView.class);
    target.tvCustomerId = finder.findRequiredViewAsType(source, R.id.customerId, "field 'tvCustomerId'", TextView.class);
    target.tvCustomerName = finder.findRequiredViewAsType(source, R.id.customerName, "field 'tvCustomerName'", TextView.class);
    target.tvBillAmount = finder.findRequiredViewAsType(source, R.id.billAmount, "field 'tvBillAmount'", TextView.class);
    target.tvFeeAmount = finder.findRequiredViewAsType(source, R.id.feeAmount, "field 'tvFeeAmount'", TextView.class);
    target.tvTotalCharge = finder.findRequiredViewAsType(source, R.id.totalCharge, "field 'tvTotalCharge'", TextView.class);
    // The view variable is reused here for the confirm button, which goes through the same lookup,
    // cast and listener steps.
    view = finder.findRequiredView(source, R.id.button_confirm, "field 'btConfirm' and method 'confirmButtonPress'");
    target.btConfirm = finder.castView(view, R.id.button_confirm, "field 'btConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmButtonPress();
      }
    });
    // The remaining layouts are bound the same way, and none of them gets a listener.
    target.viewBillDue = finder.findRequiredViewAsType(source, R.id.view_bill_due, "field 'viewBillDue'", LinearLayout.class);
    target.viewFee = finder.findRequiredViewAsType(source, R.id.view_fee, "field 'viewFee'", LinearLayout.class);
    target.viewCompleteBillInfo = finder.findRequiredViewAsType(source, R.id.view_complete_bill_info, "field 'viewCompleteBillInfo'", LinearLayout.class);
    target.moreDetailsHeader = finder.findRequiredViewAsType(source, R.id.ll_more_details_header, "field 'moreDetailsHeader'", LinearLayout.class);
    target.informationFormView = finder.findRequiredViewAsType(source, R.id.customerInformationForm, "field 'informationFormView'", CustomerInformationFormView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAnimator = null;
    target.progressBar = null;
    target.mainView = null;
    target.errorView = null;
    target.tryAgainButton = null;
    target.errorTextView = null;
    target.productView = null;
    target.tvCustomerId = null;
    target.tvCustomerName = null;
    target.tvBillAmount = null;
    target.tvFeeAmount = null;
    target.tvTotalCharge = null;
    target.btConfirm = null;
    target.viewBillDue = null;
    target.viewFee = null;
    target.viewCompleteBillInfo = null;
    target.moreDetailsHeader = null;
    target.informationFormView = null;

    // Removing the anonymous listeners drops the references they hold to the target before the
    // views are let go.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
