/*
 * Confirmation figures for a plain product sale. The product's price is deducted from the balance,
 * the srp is shown as the total and the flat agentCommission as commission.
 */
package com.dorsarex.tappmarket.ui.products;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.payment.PaymentInfo;

public class ProductPaymentSummary implements PaymentInfo {

    private final Product product;
    private final Balance balance;

    public ProductPaymentSummary(Product product, Balance balance) {
        this.product = product;
        this.balance = balance;
    }

    /**
     * Can go negative, e.g. balance 300 and price 480 gives -180.
     */
    private long calculateRemaining() {
        return balance.balance - product.price;
    }

    @Override
    public String getBalanceAfterTransaction() {
        return new Balance(calculateRemaining(), balance.currency).formattedBalance();
    }

    @Override
    public String getCurrentBalance() {
        return balance.formattedBalance();
    }

    @Override
    public String getTotalPrice() {
        return Money.formatAmount(product.currency, product.srp);
    }

    @Override
    public String getAgentCommission() {
        return Money.formatAmount(product.currency, product.agentCommission);
    }

    @Override
    public boolean isConfirmable() {
        // Confirmable only when the balance covers the price; 500 against 480 leaves 20 and
        // passes.
        return calculateRemaining() >= 0;
    }

}
