/*
 * Serializable read-only view of an order's amounts as long values, with currency, user and
 * balances before and after. OrderPaymentSummary reads its currency code, total, sale commission
 * and both balances to build payment info.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.user.User;

import java.io.Serializable;

public interface OrderEvent extends Serializable {
    long getSubtotal();

    long getDiscount();

    long getTotal();

    long getShippingCost();

    long getTax();

    long getServiceFee();

    String getCurrencyCode();

    long getOrderId();

    boolean isPaid();

    User getUser();

    long getBalance();

    long getRemainingBalance();

    long getTotalWithShipping();

    long getNetSubtotal();

    long getItemCount();

    String getCurrency();

    long getShippingFee();

    boolean isShippingFeePending();

    boolean isShippingExcluded();

    long getTotalPrice();

    long getTotalPaymentAmount();

    long getSaleCommission();

    long getBalanceBefore();

    long getBalanceAfter();
}
