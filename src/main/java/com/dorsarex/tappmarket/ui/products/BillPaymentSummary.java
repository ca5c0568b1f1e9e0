/*
 * Builds the bill payment confirmation figures from the product's pricing fields, the user's
 * balance and the entered request. The base amount is the product's fixed denomination or the
 * requested amount, and fee, commission and fixed fee are derived from it. The resulting deduction
 * drives both the balance-after text and whether the payment can be confirmed.
 */
package com.dorsarex.tappmarket.ui.products;

import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.payment.BillPaymentInfo;

public class BillPaymentSummary implements BillPaymentInfo {

    private final Product product;
    private final Balance balance;
    private final BillPaymentGenericRequest request;

    public BillPaymentSummary(Product product, Balance balance, BillPaymentGenericRequest request) {
        this.product = product;
        this.balance = balance;
        this.request = request;
    }

    @Override
    public String getBalanceAfterTransaction() {
        // The float difference is cast to long, so any fractional part is dropped before
        // formatting.
        return new Balance((long) (balance.balance - calculateBalanceAfter()), balance.currency).formattedBalance();
    }

    /**
     * Returns the amount to deduct, not a balance. With a commission percentage, e.g. base 1000,
     * fee 2% gives total 1020, commission 1% is 10 and fixed fee -5 counts as 5, so 1020 - 10 + 5
     * = 1015. Without one it is base plus srp minus the flat agentCommission.
     */
    private float calculateBalanceAfter() {
        return product.getAgentCommissionPercentage() != null ?
                calculateTotalAmount() - calculateAgentCommission() + calculateFixedFee() : calculateBaseAmount() + (product.srp - product.agentCommission);
    }

    private long calculateTotalAmount() {
        long totalAmount;
        if (product.getFeePercentage() != null) {
            // The float sum is truncated, so a fee of 20.6 on 1000 yields 1020.
            totalAmount = (long) (calculateBaseAmount() + calculateFee());
        } else {
            totalAmount = calculateBaseAmount() + product.srp;
        }

        return totalAmount;
    }

    private float calculateFee() {
        if (product.getFeePercentage() == null) {
            return 0F;
        }

        return product.getFeePercentage().floatValue() / 100F * calculateBaseAmount();
    }

    private float calculateFixedFee() {
        if (product.fixedFee == null) {
            return 0F;
        }

        // The absolute value is taken, so a negative fixed fee still raises the deduction.
        return Math.abs(product.fixedFee.longValue());
    }

    private float calculateAgentCommission() {
        if (product.getAgentCommissionPercentage() == null) {
            return 0F;
        }

        return product.getAgentCommissionPercentage().floatValue() / 100F * calculateBaseAmount();
    }

    private long calculateBaseAmount() {
        // Fixed-amount bills ignore the request amount; otherwise the request must carry a
        // non-null amount.
        return product.isFixedAmountBillPayment() ? product.denominationAmount : request.getAmountToPay().longValue();
    }

    @Override
    public String getCurrentBalance() {
        return balance.formattedBalance();
    }

    @Override
    public String getTotalPrice() {
        return Money.formatAmount(product.currency, calculateTotal());
    }

    private long calculateTotal() {
        long total;
        if (product.getFeePercentage() != null) {
            total = (long) (calculateBaseAmount() + calculateFee());
        } else {
            total = calculateBaseAmount() + product.srp;
        }
        return total;
    }

    @Override
    public String getAgentCommission() {
        if (product.getAgentCommissionPercentage() != null) {
            // Shown commission is net of the fixed fee, e.g. 10 - 5 = 5.
            float agentCommission = calculateAgentCommission() - calculateFixedFee();
            return Money.formatAmount(product.currency, agentCommission);
        } else {
            return Money.formatAmount(product.currency, product.agentCommission);
        }
    }

    @Override
    public String getBaseAmount() {
        // Formatted in the request's currency, while the other amounts use the product's currency.
        return Money.formatAmount(request.getCurrency(), calculateBaseAmount());
    }

    @Override
    public String getFee() {
        float fee = product.getFeePercentage() != null ? calculateFee() : product.srp;
        return Money.formatAmount(product.currency, fee);
    }

    @Override
    public boolean isConfirmable() {
        // Passes when the balance covers the deduction, e.g. a balance of exactly 1015 against
        // 1015.
        return balance.balance >= calculateBalanceAfter();
    }

}
