package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.ShippingFeeResponse;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;

/**
 * Pricing figures for an order. All amounts are long values in the same unit as the subtotal.
 */
public class OrderPricingData implements OrderEvent {

    private final Balance balance;
    private final ShippingFeeResponse shippingFee;
    private long subtotal;
    private final User user;
    private long discount;
    private int itemCount;

    public OrderPricingData(Balance balance, User user, long subtotal, long discount,
                            int itemCount, ShippingFeeResponse shippingFee) {
        this.balance = balance;
        this.user = user;
        this.shippingFee = shippingFee;
        this.subtotal = subtotal;
        this.itemCount = itemCount;
        this.discount = discount;
    }

    @Override
    public long getDiscount() {
        return discount;
    }

    @Override
    public long getSubtotal() {
        return subtotal;
    }

    @Override
    public long getBalance() {
        // A missing balance counts as 0, and its currency is then null.
        return balance != null ? balance.balance : 0;
    }

    @Override
    public long getRemainingBalance() {
        // Discount and shipping are both subtracted here. For example, balance 1000, discount 100
        // and shipping 50 give 850.
        return getBalance() - getTotalDeductions();
    }

    @Override
    public long getTotalWithShipping() {
        return getSubtotal() + getShippingFee();
    }

    @Override
    public long getNetSubtotal() {
        // Subtotal minus discount, with no shipping. For example, 500 - 100 gives 400.
        return getSubtotal() - getDiscount();
    }

    public long getTotalDeductions() {
        return getDiscount() + getShippingFee();
    }

    @Override
    public long getItemCount() {
        return itemCount;
    }

    @Override
    public String getCurrency() {
        return balance != null ? balance.currency : null;
    }

    @Override
    public long getShippingFee() {
        // A missing shipping fee response counts as 0 in every total.
        return shippingFee == null ? 0 : shippingFee.getTotalShippingFee();
    }

    @Override
    public boolean isShippingFeePending() {
        // This is false when there is no shipping fee response at all; it is true only when a
        // response exists without a concrete fee.
        return shippingFee != null && !shippingFee.hasConcreteShippingFee();
    }

    @Override
    public User getUser() {
        return user;
    }

    /**
     * What the order costs: the subtotal plus shipping.
     */
    @Override
    public long getTotal() {
        return getTotalWithShipping();
    }

    @Override
    public long getTotalPrice() {
        return getTotal();
    }

    @Override
    public long getTotalPaymentAmount() {
        return getTotal();
    }

    @Override
    public long getShippingCost() {
        return getShippingFee();
    }

    /**
     * Prices already include tax, so no separate tax line is added.
     */
    @Override
    public long getTax() {
        return 0;
    }

    /**
     * Shippable orders carry no service fee.
     */
    @Override
    public long getServiceFee() {
        return 0;
    }

    @Override
    public String getCurrencyCode() {
        return getCurrency();
    }

    /**
     * These figures price an order before it is placed, so it has no id yet.
     */
    @Override
    public long getOrderId() {
        return 0;
    }

    /**
     * Pricing comes before payment, so it is never paid yet.
     */
    @Override
    public boolean isPaid() {
        return false;
    }

    /**
     * Shipping is left out of the total while its fee is still to be agreed.
     */
    @Override
    public boolean isShippingExcluded() {
        return isShippingFeePending();
    }

    /**
     * The agent's margin: the subtotal the customer pays less the second amount (the basket's
     * list price total), which the agent pays with shipping (getRemainingBalance).
     */
    @Override
    public long getSaleCommission() {
        return getNetSubtotal();
    }

    @Override
    public long getBalanceBefore() {
        return getBalance();
    }

    @Override
    public long getBalanceAfter() {
        return getRemainingBalance();
    }
}
