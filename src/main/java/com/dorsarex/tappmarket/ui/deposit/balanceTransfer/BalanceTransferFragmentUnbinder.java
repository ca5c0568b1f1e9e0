/*
 * Holds the view bindings of a BalanceTransferFragment. The constructor looks up six views in
 * source through the Finder and assigns them to the fragment's fields, and unbind clears those
 * fields and the stored target. findRequiredViewAsType is given each field name for its error
 * message when a view is missing or of the wrong type.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;
import com.dorsarex.tappmarket.views.PickContactButton;

public class BalanceTransferFragmentUnbinder<T extends BalanceTransferFragment>
    implements Unbinder {
  protected T target;

  /**
   * The target is kept so unbind can later null the same fields.
   */
  public BalanceTransferFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.balanceValueTextView =
        finder.findRequiredViewAsType(source, R.id.balanceValueTextView, "field 'balanceValueTextView'",
            TextView.class);
    target.amountEditText =
        finder.findRequiredViewAsType(source, R.id.amountEditText, "field 'amountEditText'",
            ObservableTextInputLayout.class);
    target.phoneNumberEditText =
        finder.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'",
            ObservableTextInputLayout.class);
    target.balanceValueViewAnimator =
        finder.findRequiredViewAsType(source, R.id.balanceValueViewAnimator, "field 'balanceValueViewAnimator'",
            ViewAnimator.class);
    target.continueButton =
        finder.findRequiredViewAsType(source, R.id.continue_transfer_button, "field 'continueButton'",
            Button.class);
    target.pickContact =
        finder.findRequiredViewAsType(source, R.id.pickContactView, "field 'pickContact'",
            PickContactButton.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works once: after the target is cleared, a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.balanceValueTextView = null;
    target.amountEditText = null;
    target.phoneNumberEditText = null;
    target.balanceValueViewAnimator = null;
    target.continueButton = null;
    target.pickContact = null;

    this.target = null;
  }
}
