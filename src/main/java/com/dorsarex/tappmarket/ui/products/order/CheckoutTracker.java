/*
 * Holds checkout state across the order screens: the order being built, a payment method, a
 * free-text note and an optional scanned QR id. Customer, shipping, device id and items are
 * written into the wrapped order, while payment method, note and QR id stay on the tracker itself.
 * The whole object is Serializable and is read back from a Bundle under the key ORDER.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.os.Bundle;

import com.dorsarex.tappmarket.models.products.Customer;
import com.dorsarex.tappmarket.models.products.ShippableOrder;
import com.dorsarex.tappmarket.models.products.ShippableOrderItem;
import com.dorsarex.tappmarket.models.products.Shipping;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckoutTracker implements Serializable {

    private ShippableOrder order;
    private PaymentType paymentMethod;
    private String note;
    private String qrCodeId;

    public CheckoutTracker(ShippableOrder order, PaymentType paymentMethod) {
        this.order = order;
        this.paymentMethod = paymentMethod;
    }

    /**
     * A null bundle yields a fresh tracker with an empty order and AGENT_BALANCE. Otherwise the
     * stored value is cast, so a missing ORDER key returns null and a value of another type throws
     * ClassCastException.
     */
    static CheckoutTracker fromBundle(Bundle bundle) {
        if (bundle == null) {
            return createDefault();
        }
        return (CheckoutTracker) bundle.getSerializable("ORDER");
    }

    private static CheckoutTracker createDefault() {
        return new CheckoutTracker(ShippableOrder.empty(), PaymentType.AGENT_BALANCE);
    }

    PaymentType getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Writes through to the wrapped order, so any holder of getOrder's result sees the change at
     * once.
     */
    public void setCustomer(Customer customer) {
        order.setCustomer(customer);
    }

    public void setShipping(Shipping shipping) {
        order.setShipping(shipping);
    }

    void setPaymentMethod(PaymentType type) {
        this.paymentMethod = type;
    }

    public void setDeviceId(String id) {
        order.setDeviceId(id);
    }

    void setItems(ArrayList<ShippableOrderItem> sales) {
        order.setShippableOrderItems(sales);
    }

    public ShippableOrder getOrder() {
        return order;
    }

    void setNote(String note) {
        this.note = note;
    }

    public Shipping getShipping() {
        return order.getShipping();
    }

    public Customer getCustomer() {
        return order.getCustomer();
    }

    public String getCustomerPhoneNumber() {
        // Null when no customer has been set on the order.
        return getCustomer() == null ? null : getCustomer().getPhoneNumber();
    }

    String getNote() {
        // Never returns null: an unset note reads as the empty string.
        return note == null ? "" : note;
    }

    /**
     * The id of the scanned order QR code, or null outside the scanned-order flow.
     */
    void setQrCodeId(String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    String getQrId() {
        return qrCodeId;
    }

    enum PaymentType {
        AGENT_BALANCE,
        AGENT_BALANCE_QR,
        CONSUMER_BALANCE,
        CASH
    }
}
