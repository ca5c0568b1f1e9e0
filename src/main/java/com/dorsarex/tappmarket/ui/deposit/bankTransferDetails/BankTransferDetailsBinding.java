/*
 * Looks up every view of the bank transfer details screen by resource id in a given source and
 * stores each one in a matching field of the fragment, then sets those same fields back to null on
 * unbind. All lookups happen in the constructor, so the fragment's fields are usable as soon as
 * the binding exists, and unbind is allowed once per binding. The fragment's fields must be
 * visible from this package and not private for these direct assignments to compile.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

/**
 * The type bound lets a subclass of the fragment be bound with the same code while keeping its own
 * type in target.
 */
public class BankTransferDetailsBinding<T extends BankTransferDetailsFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Source is the object the finder searches, such as the inflated view. Each required lookup
   * throws if its id is absent, and the quoted field text names the field in that error, so the
   * layout must contain every id below.
   */
  public BankTransferDetailsBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The typed lookup also checks that the found view can be cast to the given class, here
    // TextView, and fails otherwise.
    target.exactAmountTextView = finder.findRequiredViewAsType(source, R.id.exactAmountTextView, "field 'exactAmountTextView'", TextView.class);
    // Containers are fetched as plain View with no type check, so any view kind with this id is
    // accepted.
    target.exactAmountLayout = finder.findRequiredView(source, R.id.exactAmountLayout, "field 'exactAmountLayout'");
    target.amountTextView = finder.findRequiredViewAsType(source, R.id.amountTextView, "field 'amountTextView'", TextView.class);
    target.amountLayout = finder.findRequiredView(source, R.id.amountLayout, "field 'amountLayout'");
    target.bankTextView = finder.findRequiredViewAsType(source, R.id.bankTextView, "field 'bankTextView'", TextView.class);
    target.bankTextViewLabel = finder.findRequiredViewAsType(source, R.id.bankTextViewLabel, "field 'bankTextViewLabel'", TextView.class);
    target.bankAccountTextView = finder.findRequiredViewAsType(source, R.id.bankAccountTextView, "field 'bankAccountTextView'", TextView.class);
    target.bankAccountTextViewLabel = finder.findRequiredViewAsType(source, R.id.bankAccountTextViewLabel, "field 'bankAccountTextViewLabel'", TextView.class);
    target.readyToConfirmTextView = finder.findRequiredViewAsType(source, R.id.readyToConfirmTextView, "field 'readyToConfirmTextView'", TextView.class);
    // Field names and ids differ for the two buttons, button_confirm and discardButton, so
    // renaming either id in the layout must be matched here.
    target.confirmBankTransferButton = finder.findRequiredViewAsType(source, R.id.button_confirm, "field 'confirmBankTransferButton'", Button.class);
    target.discardBankTransferButton = finder.findRequiredViewAsType(source, R.id.discardButton, "field 'discardBankTransferButton'", Button.class);
    target.bankTransferOverview = finder.findRequiredViewAsType(source, R.id.bankTransferOverview, "field 'bankTransferOverview'", TextView.class);
    target.bankTransferInstruction = finder.findRequiredViewAsType(source, R.id.bankTransferInstruction, "field 'bankTransferInstruction'", TextView.class);
    target.bankTransferDiscardLayout = finder.findRequiredView(source, R.id.bankTransferDiscardLayout, "field 'bankTransferDiscardLayout'");
    target.transferAmount = finder.findRequiredViewAsType(source, R.id.bank_transfer_amount, "field 'transferAmount'", TextView.class);
    target.transferSource = finder.findRequiredViewAsType(source, R.id.bank_transfer_source, "field 'transferSource'", TextView.class);
    target.transferReference = finder.findRequiredViewAsType(source, R.id.bank_transfer_reference, "field 'transferReference'", TextView.class);
    target.transferTransactionId = finder.findRequiredViewAsType(source, R.id.bank_transfer_transaction, "field 'transferTransactionId'", TextView.class);
    target.recipientName = finder.findRequiredViewAsType(source, R.id.text_recipient_name, "field 'recipientName'", TextView.class);
    target.bankBranchContainer = finder.findRequiredView(source, R.id.text_branch_name_container, "field 'bankBranchContainer'");
    target.bankBranch = finder.findRequiredViewAsType(source, R.id.text_branch_name, "field 'bankBranch'", TextView.class);
    target.transferTime = finder.findRequiredViewAsType(source, R.id.bank_transfer_time, "field 'transferTime'", TextView.class);
    target.transferFeeContainer = finder.findRequiredView(source, R.id.bank_transfer_fee_container, "field 'transferFeeContainer'");
    target.transferFee = finder.findRequiredViewAsType(source, R.id.bank_transfer_fee, "field 'transferFee'", TextView.class);
    // Both layout variants are required, so the layout must contain both ids for the binding to
    // succeed.
    target.layoutVariantOne = finder.findRequiredView(source, R.id.bank_transfer_variant_one, "field 'layoutVariantOne'");
    target.layoutVariantTwo = finder.findRequiredView(source, R.id.bank_transfer_variant_two, "field 'layoutVariantTwo'");
    target.depositCodeContainer = finder.findRequiredView(source, R.id.linear_layout_deposit_code, "field 'depositCodeContainer'");
    target.depositCodeText = finder.findRequiredViewAsType(source, R.id.text_deposit_code, "field 'depositCodeText'", TextView.class);
    target.textInstructionLastDigits = finder.findRequiredViewAsType(source, R.id.textInstructionLastDigits, "field 'textInstructionLastDigits'", TextView.class);
  }

  /**
   * Sets each field assigned in the constructor back to null so the fragment holds no view
   * references after unbinding; any field added above needs a matching line here.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exactAmountTextView = null;
    target.exactAmountLayout = null;
    target.amountTextView = null;
    target.amountLayout = null;
    target.bankTextView = null;
    target.bankTextViewLabel = null;
    target.bankAccountTextView = null;
    target.bankAccountTextViewLabel = null;
    target.readyToConfirmTextView = null;
    target.confirmBankTransferButton = null;
    target.discardBankTransferButton = null;
    target.bankTransferOverview = null;
    target.bankTransferInstruction = null;
    target.bankTransferDiscardLayout = null;
    target.transferAmount = null;
    target.transferSource = null;
    target.transferReference = null;
    target.transferTransactionId = null;
    target.recipientName = null;
    target.bankBranchContainer = null;
    target.bankBranch = null;
    target.transferTime = null;
    target.transferFeeContainer = null;
    target.transferFee = null;
    target.layoutVariantOne = null;
    target.layoutVariantTwo = null;
    target.depositCodeContainer = null;
    target.depositCodeText = null;
    target.textInstructionLastDigits = null;

    // Cleared last, after the fields, so the check above rejects any later call.
    this.target = null;
  }
}
