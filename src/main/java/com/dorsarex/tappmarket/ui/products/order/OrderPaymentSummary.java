package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.payment.PaymentInfo;

/**
 * Adapts an OrderEvent to PaymentInfo, formatting amounts with the order's currency code. The
 * mapping as coded is: balance after is the order's balance after, current balance is its balance
 * before, total price is the order total, and commission is its sale commission.
 */
class OrderPaymentSummary implements PaymentInfo {

    private final OrderEvent order;

    OrderPaymentSummary(OrderEvent order) {
        this.order = order;
    }

    private String getCurrencyCode() {
        return order.getCurrencyCode();
    }

    @Override
    public String getBalanceAfterTransaction() {
        return Money.formatAmount(getCurrencyCode(), order.getBalanceAfter());
    }

    @Override
    public String getCurrentBalance() {
        return Money.formatAmount(getCurrencyCode(), order.getBalanceBefore());
    }

    @Override
    public String getTotalPrice() {
        return Money.formatAmount(getCurrencyCode(), order.getTotal());
    }

    @Override
    public String getAgentCommission() {
        return Money.formatAmount(getCurrencyCode(), order.getSaleCommission());
    }

    /**
     * Confirmable when the balance covers the order: a balance after it of zero or more.
     */
    @Override
    public boolean isConfirmable() {
        return order.getBalanceAfter() >= 0;
    }
}
