/*
 * Wires twenty-six views of an order layout into an OrderFields instance and releases them on
 * unbind. The constructor runs the lookups in sequence against source, and every one is required.
 * An absent id or a view of the wrong class therefore throws, leaving the fields bound so far
 * still set. unbind nulls the same fields in the same order and then target, so the target must
 * stop using these fields afterwards, and a second unbind throws.
 */
package com.dorsarex.tappmarket.views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

/**
 * Generic over T so subclasses of OrderFields can be bound by the same code; target is protected
 * for bindings that extend this one.
 */
public class OrderFieldsBinding<T extends OrderFields> implements Unbinder {
  protected T target;

  public OrderFieldsBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups search only source's view tree, so ids such as phoneNumberTextView, which
    // NavigationDrawerHeaderBinding also uses, resolve within this order layout.
    target.statusImage = finder.findRequiredViewAsType(source, R.id.statusImage, "field 'statusImage'", ImageView.class);
    target.statusTextView = finder.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    // Field names often differ from their ids: orderMerchantsLinearLayout comes from
    // R.id.orderMerchants, totalSaleAmountTextView from R.id.totalSaleAmount and
    // totalPaymentAmount from R.id.totalPriceTextView, so a layout change must follow the id, not
    // the field name.
    target.orderMerchantsLinearLayout = finder.findRequiredViewAsType(source, R.id.orderMerchants, "field 'orderMerchantsLinearLayout'", LinearLayout.class);
    target.customerNameTextView = finder.findRequiredViewAsType(source, R.id.customerNameTextView, "field 'customerNameTextView'", TextView.class);
    target.phoneNumberTextView = finder.findRequiredViewAsType(source, R.id.phoneNumberTextView, "field 'phoneNumberTextView'", TextView.class);
    target.emailAddressTextView = finder.findRequiredViewAsType(source, R.id.emailAddressTextView, "field 'emailAddressTextView'", TextView.class);
    target.totalSaleAmountTextView = finder.findRequiredViewAsType(source, R.id.totalSaleAmount, "field 'totalSaleAmountTextView'", TextView.class);
    target.shippingFeesTextView = finder.findRequiredViewAsType(source, R.id.shippingFees, "field 'shippingFeesTextView'", TextView.class);
    target.saleCommissionTextView = finder.findRequiredViewAsType(source, R.id.saleCommission, "field 'saleCommissionTextView'", TextView.class);
    target.customerNameLabel = finder.findRequiredViewAsType(source, R.id.customerNameLabel, "field 'customerNameLabel'", TextView.class);
    target.phoneNumberLabel = finder.findRequiredViewAsType(source, R.id.phoneNumberLabel, "field 'phoneNumberLabel'", TextView.class);
    target.emailAddressLabel = finder.findRequiredViewAsType(source, R.id.emailAddressLabel, "field 'emailAddressLabel'", TextView.class);
    // OrderMerchantFieldsBinding also looks up R.id.shippable_order_id; each binding searches for
    // it under its own source.
    target.shippableOrderIdTextView = finder.findRequiredViewAsType(source, R.id.shippable_order_id, "field 'shippableOrderIdTextView'", TextView.class);
    target.qrCodeImageView = finder.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCodeImageView'", ImageView.class);
    target.totalPaymentAmount = finder.findRequiredViewAsType(source, R.id.totalPriceTextView, "field 'totalPaymentAmount'", TextView.class);
    target.qrCodeLinearLayout = finder.findRequiredViewAsType(source, R.id.qrCodeLinearLayout, "field 'qrCodeLinearLayout'", LinearLayout.class);
    target.totalPriceLinearLayout = finder.findRequiredViewAsType(source, R.id.totalPriceLinearLayout, "field 'totalPriceLinearLayout'", LinearLayout.class);
    target.totalPriceTextLabel = finder.findRequiredViewAsType(source, R.id.totalPriceTextLabel, "field 'totalPriceTextLabel'", TextView.class);
    target.qrCodeDescriptionTextView = finder.findRequiredViewAsType(source, R.id.qrCodeDescription, "field 'qrCodeDescriptionTextView'", TextView.class);
    target.qrCodeCompletedTextView = finder.findRequiredViewAsType(source, R.id.qrCodeCompletedTextView, "field 'qrCodeCompletedTextView'", TextView.class);
    target.paymentTime = finder.findRequiredViewAsType(source, R.id.time_of_payment, "field 'paymentTime'", TextView.class);
    target.customerTitleTextView = finder.findRequiredViewAsType(source, R.id.customerTitle, "field 'customerTitleTextView'", TextView.class);
    // customerDivider is the only field fetched with plain findRequiredView, so any view type is
    // accepted here.
    target.customerDivider = finder.findRequiredView(source, R.id.customerDivider, "field 'customerDivider'");
    target.saleCommissionTitleTextView = finder.findRequiredViewAsType(source, R.id.saleCommissionTitle, "field 'saleCommissionTitleTextView'", TextView.class);
    target.saleStatusLabelTextView = finder.findRequiredViewAsType(source, R.id.saleStatusLabel, "field 'saleStatusLabelTextView'", TextView.class);
    target.qrCodeSaleTextView = finder.findRequiredViewAsType(source, R.id.qr_code_sale_textview, "field 'qrCodeSaleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy and null check turn a repeated unbind into an IllegalStateException rather
    // than a silent no-op.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // No listeners were attached, so nulling the references is all unbind does; this lets these
    // views be collected while the OrderFields object lives on.
    target.statusImage = null;
    target.statusTextView = null;
    target.orderMerchantsLinearLayout = null;
    target.customerNameTextView = null;
    target.phoneNumberTextView = null;
    target.emailAddressTextView = null;
    target.totalSaleAmountTextView = null;
    target.shippingFeesTextView = null;
    target.saleCommissionTextView = null;
    target.customerNameLabel = null;
    target.phoneNumberLabel = null;
    target.emailAddressLabel = null;
    target.shippableOrderIdTextView = null;
    target.qrCodeImageView = null;
    target.totalPaymentAmount = null;
    target.qrCodeLinearLayout = null;
    target.totalPriceLinearLayout = null;
    target.totalPriceTextLabel = null;
    target.qrCodeDescriptionTextView = null;
    target.qrCodeCompletedTextView = null;
    target.paymentTime = null;
    target.customerTitleTextView = null;
    target.customerDivider = null;
    target.saleCommissionTitleTextView = null;
    target.saleStatusLabelTextView = null;
    target.qrCodeSaleTextView = null;

    // Cleared last; this is the value the guard at the start of unbind tests.
    this.target = null;
  }
}
