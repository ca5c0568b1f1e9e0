/*
 * ButterKnife binding that fills the SellProductFragment's view fields from a root view and later
 * clears them. The constructor looks up each id through the Finder, casting to the field's type
 * where a class is given. unbind nulls every field the constructor set and then drops the target.
 * Bind once and unbind once: a second unbind throws.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import android.support.v7.widget.AppCompatButton;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.ProductView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SellProductFragment_ViewBinding<T extends SellProductFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign of an earlier call.
   */
  protected T target;

  public SellProductFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the source, so every view listed here
    // must exist in the layout; the quoted field name appears in that error. Fields without a
    // class argument are plain View.
    target.progressIndicator = finder.findRequiredView(source, R.id.progress_bar, "field 'progressIndicator'");
    target.errorView = finder.findRequiredView(source, R.id.productLoadingErrorView, "field 'errorView'");
    // The AsType variant also casts the found view, and a view of another type raises an error
    // naming this field.
    target.errorViewText = finder.findRequiredViewAsType(source, R.id.productLoadingErrorTextView, "field 'errorViewText'", TextView.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
    target.viewAnimatorSignIn = finder.findRequiredViewAsType(source, R.id.signInViewAnimator, "field 'viewAnimatorSignIn'", ViewAnimator.class);
    target.viewAnimatorValidator = finder.findRequiredViewAsType(source, R.id.validator_view_animator, "field 'viewAnimatorValidator'", ViewAnimator.class);
    target.screenContent = finder.findRequiredView(source, R.id.content, "field 'screenContent'");
    target.purchaseFields = finder.findRequiredView(source, R.id.purchase_fields, "field 'purchaseFields'");
    target.vSignInLayout = finder.findRequiredView(source, R.id.signInLayout, "field 'vSignInLayout'");
    target.btSignIn = finder.findRequiredViewAsType(source, R.id.signInButton, "field 'btSignIn'", Button.class);
    target.vProceedWithCoins = finder.findRequiredView(source, R.id.confirmButtonTappCoins, "field 'vProceedWithCoins'");
    target.vProceedWithQr = finder.findRequiredView(source, R.id.confirmButtonQr, "field 'vProceedWithQr'");
    target.vProceedWith = finder.findRequiredView(source, R.id.proceedWithLayout, "field 'vProceedWith'");
    target.wrongPhoneNumber = finder.findRequiredView(source, R.id.wrong_phone_number, "field 'wrongPhoneNumber'");
    target.operatorNotMatchView = finder.findRequiredView(source, R.id.operator_not_match, "field 'operatorNotMatchView'");
    target.confirmButton = finder.findRequiredViewAsType(source, R.id.button_confirm, "field 'confirmButton'", AppCompatButton.class);
    target.phoneNumberEditText = finder.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberEditText'", EditText.class);
    target.inputFieldContainer = finder.findRequiredViewAsType(source, R.id.layout_input_field_container, "field 'inputFieldContainer'", LinearLayout.class);
    target.productView = finder.findRequiredViewAsType(source, R.id.product_view, "field 'productView'", ProductView.class);
    target.carrierLogoImageView = finder.findRequiredViewAsType(source, R.id.carrier_logo, "field 'carrierLogoImageView'", CircleImageView.class);
    target.findMatchButton = finder.findRequiredViewAsType(source, R.id.find_match_button, "field 'findMatchButton'", AppCompatButton.class);
    target.tryAgainProductLoadingButton = finder.findRequiredViewAsType(source, R.id.tryAgainProductLoadingButton, "field 'tryAgainProductLoadingButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the fragment's hold on the view tree, and any later use of these
    // fields fails at once with a NullPointerException.
    target.progressIndicator = null;
    target.errorView = null;
    target.errorViewText = null;
    target.viewAnimator = null;
    target.viewAnimatorSignIn = null;
    target.viewAnimatorValidator = null;
    target.screenContent = null;
    target.purchaseFields = null;
    target.vSignInLayout = null;
    target.btSignIn = null;
    target.vProceedWithCoins = null;
    target.vProceedWithQr = null;
    target.vProceedWith = null;
    target.wrongPhoneNumber = null;
    target.operatorNotMatchView = null;
    target.confirmButton = null;
    target.phoneNumberEditText = null;
    target.inputFieldContainer = null;
    target.productView = null;
    target.carrierLogoImageView = null;
    target.findMatchButton = null;
    target.tryAgainProductLoadingButton = null;

    // Clearing target marks this binding as used up, which the check above depends on.
    this.target = null;
  }
}
