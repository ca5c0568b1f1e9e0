/*
 * Binds every view of the payment status screen to a PaymentFields target: status, balance,
 * customer, product, voucher code, bill breakdown, fees, identifiers, sale time and message, and
 * the sell-again button. The constructor finds each one by id in source, and unbind() nulls the
 * same fields and then the target, so unbind() works once per binder. Any field added to
 * PaymentFields for this screen needs a matching lookup here and a matching null in unbind();
 * otherwise it is left unbound, or it keeps its view after unbind().
 */
package com.dorsarex.tappmarket.views;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

/**
 * The type parameter lets the same binder serve any subclass of PaymentFields.
 */
public class PaymentViewBinder<T extends PaymentFields> implements Unbinder {
  /**
   * Set only between construction and unbind(); it is null afterwards.
   */
  protected T target;

  public PaymentViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup requires its id to exist in source; a missing id or a view of another class
    // makes the constructor fail, with the quoted field name in the error.
    target.statusImage = finder.findRequiredViewAsType(source, R.id.statusImage, "field 'statusImage'", ImageView.class);
    target.statusTextView = finder.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    // The progress bar with id progressBar is stored as refreshButtonProgress. Field names differ
    // from ids in several places here, so trace a field to its layout by its id.
    target.refreshButtonProgress = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'refreshButtonProgress'", ProgressBar.class);
    target.timeoutText = finder.findRequiredViewAsType(source, R.id.saleTimeoutText, "field 'timeoutText'", TextView.class);
    target.contactSupportButton = finder.findRequiredViewAsType(source, R.id.contactSupport, "field 'contactSupportButton'", Button.class);
    // The balance value and its layout are bound as separate fields, so the value text and its
    // container are reached independently.
    target.balanceCurrentValue = finder.findRequiredViewAsType(source, R.id.currentBalanceTextView, "field 'balanceCurrentValue'", TextView.class);
    target.balanceLayout = finder.findRequiredViewAsType(source, R.id.currentBalanceLayout, "field 'balanceLayout'", LinearLayout.class);
    target.customerIdLayout = finder.findRequiredViewAsType(source, R.id.customerIdLayout, "field 'customerIdLayout'", LinearLayout.class);
    target.customerPhoneNumberTextView = finder.findRequiredViewAsType(source, R.id.phoneNumberTextView, "field 'customerPhoneNumberTextView'", TextView.class);
    target.emailAddressTextView = finder.findRequiredViewAsType(source, R.id.emailAddressTextView, "field 'emailAddressTextView'", TextView.class);
    target.productNameTextView = finder.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
    // Price and agent commission each bind both a value view and a label view, so label text can
    // change apart from the value.
    target.priceLabelTextView = finder.findRequiredViewAsType(source, R.id.textview_price_label, "field 'priceLabelTextView'", TextView.class);
    target.priceTextView = finder.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.agentCommissionTextView = finder.findRequiredViewAsType(source, R.id.agentCommissionTextView, "field 'agentCommissionTextView'", TextView.class);
    target.agentCommissionLabelTextView = finder.findRequiredViewAsType(source, R.id.textview_agent_commission_label, "field 'agentCommissionLabelTextView'", TextView.class);
    target.codeTextView = finder.findRequiredViewAsType(source, R.id.codeTextView, "field 'codeTextView'", TextView.class);
    target.codeExpiresTextView = finder.findRequiredViewAsType(source, R.id.codeExpiresTextView, "field 'codeExpiresTextView'", TextView.class);
    target.voucherCodeCell = finder.findRequiredViewAsType(source, R.id.voucherCodeCell, "field 'voucherCodeCell'", LinearLayout.class);
    target.billCustomerId = finder.findRequiredViewAsType(source, R.id.billCustomerId, "field 'billCustomerId'", TextView.class);
    // Unlike findRequiredViewAsType, findRequiredView returns a plain View with no cast, so
    // billCustomerIdLayout gets no type check beyond View.
    target.billCustomerIdLayout = finder.findRequiredView(source, R.id.billCustomerIdLayout, "field 'billCustomerIdLayout'");
    target.billAmountTextView = finder.findRequiredViewAsType(source, R.id.billAmount, "field 'billAmountTextView'", TextView.class);
    // Each bill detail (tariff capacity, date, kWh meter) is bound as a title and a value, two
    // TextViews held in separate fields.
    target.billTariffCapacityTitle = finder.findRequiredViewAsType(source, R.id.billTariffCapacity_title, "field 'billTariffCapacityTitle'", TextView.class);
    target.billTariffCapacity = finder.findRequiredViewAsType(source, R.id.billTariffCapacity, "field 'billTariffCapacity'", TextView.class);
    target.billDateTitle = finder.findRequiredViewAsType(source, R.id.billDate_title, "field 'billDateTitle'", TextView.class);
    target.billDate = finder.findRequiredViewAsType(source, R.id.billDate, "field 'billDate'", TextView.class);
    target.billKwhMeterTitle = finder.findRequiredViewAsType(source, R.id.billKwhMeter_title, "field 'billKwhMeterTitle'", TextView.class);
    target.billKwhMeter = finder.findRequiredViewAsType(source, R.id.billKwhMeter, "field 'billKwhMeter'", TextView.class);
    target.feeAmountTextView = finder.findRequiredViewAsType(source, R.id.feeAmount, "field 'feeAmountTextView'", TextView.class);
    target.totalChargeTextView = finder.findRequiredViewAsType(source, R.id.totalCharge, "field 'totalChargeTextView'", TextView.class);
    // The id transactionIdTextView feeds a field spelled transactionIDTextView; keep the field's
    // spelling when editing both blocks.
    target.transactionIDTextView = finder.findRequiredViewAsType(source, R.id.transactionIdTextView, "field 'transactionIDTextView'", TextView.class);
    target.referenceNumberTextView = finder.findRequiredViewAsType(source, R.id.textview_reference_number, "field 'referenceNumberTextView'", TextView.class);
    // Also taken as a plain View, like billCustomerIdLayout.
    target.referenceNumberTextViewLabel = finder.findRequiredView(source, R.id.textview_reference_number_label, "field 'referenceNumberTextViewLabel'");
    target.serialNumberTextView = finder.findRequiredViewAsType(source, R.id.serialNumberTextView, "field 'serialNumberTextView'", TextView.class);
    target.serialNumberContainer = finder.findRequiredViewAsType(source, R.id.serialNumberContainer, "field 'serialNumberContainer'", LinearLayout.class);
    target.saleTimeTextView = finder.findRequiredViewAsType(source, R.id.saleTimeTextView, "field 'saleTimeTextView'", TextView.class);
    // saleMessageLabel comes from the id saleMessageTextViewLabel, another field whose name drops
    // part of its id.
    target.saleMessageLabel = finder.findRequiredViewAsType(source, R.id.saleMessageTextViewLabel, "field 'saleMessageLabel'", TextView.class);
    target.saleMessageTextView = finder.findRequiredViewAsType(source, R.id.saleMessageTextView, "field 'saleMessageTextView'", TextView.class);
    // The bill breakdown section, id sale_status_bill_breakdown, is bound as an untyped View.
    target.billBreakdownLayout = finder.findRequiredView(source, R.id.sale_status_bill_breakdown, "field 'billBreakdownLayout'");
    target.sellAgainButton = finder.findRequiredViewAsType(source, R.id.button_sell_again, "field 'sellAgainButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws rather than nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling follows the same order as the lookups, one line for each field bound above, so the
    // target holds no views after unbind.
    target.statusImage = null;
    target.statusTextView = null;
    target.refreshButtonProgress = null;
    target.timeoutText = null;
    target.contactSupportButton = null;
    target.balanceCurrentValue = null;
    target.balanceLayout = null;
    target.customerIdLayout = null;
    target.customerPhoneNumberTextView = null;
    target.emailAddressTextView = null;
    target.productNameTextView = null;
    target.priceLabelTextView = null;
    target.priceTextView = null;
    target.agentCommissionTextView = null;
    target.agentCommissionLabelTextView = null;
    target.codeTextView = null;
    target.codeExpiresTextView = null;
    target.voucherCodeCell = null;
    target.billCustomerId = null;
    target.billCustomerIdLayout = null;
    target.billAmountTextView = null;
    target.billTariffCapacityTitle = null;
    target.billTariffCapacity = null;
    target.billDateTitle = null;
    target.billDate = null;
    target.billKwhMeterTitle = null;
    target.billKwhMeter = null;
    target.feeAmountTextView = null;
    target.totalChargeTextView = null;
    target.transactionIDTextView = null;
    target.referenceNumberTextView = null;
    target.referenceNumberTextViewLabel = null;
    target.serialNumberTextView = null;
    target.serialNumberContainer = null;
    target.saleTimeTextView = null;
    target.saleMessageLabel = null;
    target.saleMessageTextView = null;
    target.billBreakdownLayout = null;
    target.sellAgainButton = null;

    // Cleared last so that the guard above catches repeat calls.
    this.target = null;
  }
}
