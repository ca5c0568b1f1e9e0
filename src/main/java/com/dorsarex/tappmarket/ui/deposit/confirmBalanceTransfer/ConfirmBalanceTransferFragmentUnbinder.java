/*
 * Binds the fragment's four view fields from a view source when constructed and clears them again
 * on unbind; it keeps the target only until unbinding.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ConfirmBalanceTransferFragmentUnbinder<T extends ConfirmBalanceTransferFragment> implements Unbinder {
  protected T target;

  public ConfirmBalanceTransferFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The findRequired calls throw if the source has no view with that id.
    target.amountTextView = finder.findRequiredViewAsType(source, R.id.amountTextView, "field 'amountTextView'", TextView.class);
    target.recipientNameTextView = finder.findRequiredViewAsType(source, R.id.recipientNameTextView, "field 'recipientNameTextView'", TextView.class);
    target.recipientPhoneNumberTextView = finder.findRequiredViewAsType(source, R.id.recipientPhoneNumberTextView, "field 'recipientPhoneNumberTextView'", TextView.class);
    target.confirmButton = finder.findRequiredView(source, R.id.button_confirm, "field 'confirmButton'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.amountTextView = null;
    target.recipientNameTextView = null;
    target.recipientPhoneNumberTextView = null;
    target.confirmButton = null;

    // Dropping the target marks the bindings as cleared for the check above.
    this.target = null;
  }
}
