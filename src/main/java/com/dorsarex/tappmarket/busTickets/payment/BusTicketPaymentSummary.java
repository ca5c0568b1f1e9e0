/*
 * Formats the payment screen's balance, service fee, agent commission and remaining amount, and
 * answers whether the balance covers the purchase. The figures come from three fields: the balance
 * snapshot, the presenter's total and the product's agent commission. remainingBalance combines
 * them, and both formatRemainingBalance and hasSufficientBalance use it, so the shown remainder
 * and the sufficiency check always agree.
 */
package com.dorsarex.tappmarket.busTickets.payment;

import com.dorsarex.tappmarket.busTickets.presenters.PaymentPresenter;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.money.Money;

/**
 * Money figures for the payment screen, computed from one balance snapshot taken at construction;
 * later balance changes are not seen.
 */
public class BusTicketPaymentSummary {

    /**
     * The total is read through the presenter on each call, so unlike the product and the balance
     * it reflects the presenter's current state.
     */
    private final PaymentPresenter journey;

    private final Product product;

    private final Balance balance;

    public BusTicketPaymentSummary(final PaymentPresenter journey,
                           final Balance balance) {
        this.journey = journey;
        // The product is read once here, so a presenter that later swaps its product leaves this
        // summary using the old one.
        product = journey.getProduct();
        this.balance = balance;
    }

    /**
     * Balance minus total minus agent commission; with balance 10000, total 7000 and commission
     * 500 the result is 2500. It can go negative.
     */
    private long remainingBalance() {
        return balance.balance - journey.getTotalFloat() - product.agentCommission;
    }

    /**
     * The remaining amount is shown in the balance's currency, while the fees below use the
     * product's currency.
     */
    public String formatRemainingBalance() {
        // A temporary Balance is built only to reuse its formatting with the snapshot's currency.
        return new Balance(remainingBalance(), balance.currency).formattedBalance();
    }

    public String formatBalance() {
        return balance.formattedBalance();
    }

    public String formatServiceFee() {
        // The presenter's total is what is shown as the service fee.
        return Money.formatAmount(product.currency, (double) journey.getTotalFloat());
    }

    public String formatAgentCommission() {
        return Money.formatAmount(product.currency, (double) product.agentCommission);
    }

    /**
     * Zero remaining counts as enough, so an exact-balance purchase is allowed.
     */
    public boolean hasSufficientBalance() {
        return remainingBalance() >= 0;
    }

}
