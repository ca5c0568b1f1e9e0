/*
 * Shows one merchant's part of an order: the seller name, the shippable order id, the courier, the
 * tracking number and one product row per item. setupShippableOrder fills all of these from a
 * single ShippableOrder. Each optional field is hidden when its value is null, and otherwise it
 * gets a localized prefix. Product rows are only ever appended, so each instance should receive
 * exactly one order, as OrderFields does by creating a new instance for every order.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;
import com.dorsarex.tappmarket.util.TypefaceBuilder;
import com.dorsarex.tappmarket.util.ViewUtils;

public class OrderMerchantFields extends LinearLayout {

    @BindView(R.id.merchantName)
    TextView merchantNameTextView;

    @BindView(R.id.shippable_order_id)
    TextView shippableOrderIdTextView;

    @BindView(R.id.shippable_order_courier)
    TextView shippableOrderCourier;

    @BindView(R.id.shippable_order_tracking_number)
    TextView shippableOrderTrackingNumber;

    @BindView(R.id.orderProducts)
    LinearLayout orderProductsLinearLayout;

    public OrderMerchantFields(final Context context) {
        super(context);
        initView();
    }

    public OrderMerchantFields(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    private void initView()
    {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_order_status_history_merchant_fields, this);
        ButterKnife.bind(this);
    }

    private void setMerchantName(final ShippableOrderStatus.ShippableOrder shippableOrder)
    {
        String merchantName;

        // The seller line uses the medium typeface so that it stands out as the heading of the
        // merchant block.
        TypefaceBuilder.create(getContext()).useMedium().applyTo(merchantNameTextView);
        // The merchant name always follows the seller label and a space; a null name appears as
        // the text "null".
        merchantName = getResources().getString(R.string.model_order_status_seller) + " " + shippableOrder.merchantName;
        merchantNameTextView.setText(merchantName);
    }

    private void setOrderProducts(final ShippableOrderStatus.ShippableOrder shippableOrder)
    {
        OrderProductFields fields;

        // Each item becomes an OrderProductFields row. The whole order is passed along so that the
        // row can show the order's delivery status.
        for(final ShippableOrderStatus.ShippableItem shippableItem : shippableOrder.items) {
            fields = new OrderProductFields(getContext());
            fields.setupProduct(shippableItem, shippableOrder);
            orderProductsLinearLayout.addView(fields);
        }
    }

    private void setShippableOrderCourier(final ShippableOrderStatus.ShippableOrder shippableOrder) {
        final String courierName;

        // The courier is appended directly to the label with no added space, so any separator has
        // to come from the string resource.
        courierName = shippableOrder.courier == null ? null :
                getContext().getString(R.string.courier) + shippableOrder.courier;

        ViewUtils.setTextOrHide(shippableOrderCourier, courierName);
    }

    private void setShippableOrderId(final ShippableOrderStatus.ShippableOrder shippableOrder) {
        final String orderId;

        // Unlike the courier and the tracking number, the order id is joined to its label with a
        // space, for example "<label> 42".
        orderId = shippableOrder.shippableOrderId == null ? null :
                String.format("%s %s", getContext().getString(R.string.model_order_status_shippable_order), shippableOrder.shippableOrderId);
        ViewUtils.setTextOrHide(shippableOrderIdTextView, orderId);
    }

    private void setTrackingNumber(final ShippableOrderStatus.ShippableOrder shippableOrder) {
        final String trackingNumber;

        // As with the courier, the tracking number is appended with no separator of its own.
        trackingNumber = shippableOrder.trackingNo == null ? null :
                getContext().getString(R.string.tracking_number) + shippableOrder.trackingNo;

        ViewUtils.setTextOrHide(shippableOrderTrackingNumber, trackingNumber);
    }

    /**
     * The text fields are set first, then the product rows are appended, and the tracking number
     * is set last. The visible layout order comes from the inflated layout, not from this call
     * order.
     */
    public void setupShippableOrder(final ShippableOrderStatus.ShippableOrder shippableOrder)
    {
        setMerchantName(shippableOrder);
        setShippableOrderId(shippableOrder);
        setShippableOrderCourier(shippableOrder);
        setOrderProducts(shippableOrder);
        setTrackingNumber(shippableOrder);
    }
}
