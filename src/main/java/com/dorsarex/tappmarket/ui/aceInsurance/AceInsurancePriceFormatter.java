/*
 * Turns one verified insurance price into the strings and the confirm flag that a payment screen
 * reads through PaymentInfo. Each getter passes one amount and the price's currency to
 * formatAmount. formatAmount picks a plain formatted amount, an insufficient-balance message
 * around a negative amount, or an error string. isConfirmable compares the agent price with the
 * agent balance directly.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.res.Resources;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceVerifiedPrice;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.payment.PaymentInfo;

public class AceInsurancePriceFormatter implements PaymentInfo {

    private final Resources resources;
    private final AceInsuranceVerifiedPrice verifiedPrice;

    public AceInsurancePriceFormatter(Resources resources, AceInsuranceVerifiedPrice verifiedPrice) {
        this.resources = resources;
        this.verifiedPrice   = verifiedPrice;
    }

    @Override
    public String getBalanceAfterTransaction() {
        return formatAmount(resources, verifiedPrice.getCurrency(), verifiedPrice.getAgentBalanceAfterPayment());
    }

    @Override
    public String getCurrentBalance() {
        return formatAmount(resources, verifiedPrice.getCurrency(), verifiedPrice.getAgentBalance());
    }

    /**
     * A null currency returns the error string before the amount is looked at. A negative amount,
     * such as a balance after payment of -500, is still formatted but wrapped in the
     * insufficient-balance text.
     */
    static String formatAmount(Resources resources, String currency, long amount) {
        if (currency != null) {
            if (amount >= 0) {
                return Money.formatAmount(currency, amount);
            } else {
                return resources.getString(R.string.insufficient_balance_formatted, Money.formatAmount(currency, amount));
            }
        } else {
            return resources.getString(R.string.model_sale_status_error);
        }
    }

    @Override
    public String getTotalPrice() {
        return formatAmount(resources, verifiedPrice.getCurrency(), verifiedPrice.getCustomerPrice());
    }

    @Override
    public String getAgentCommission() {
        // Commission is the customer price minus the agent price, so 1200 - 1000 gives 200 in the
        // price's units.
        return formatAmount(resources, verifiedPrice.getCurrency(),
                verifiedPrice.getCustomerPrice() - verifiedPrice.getAgentPrice());
    }

    @Override
    public boolean isConfirmable() {
        // An agent price equal to the balance still counts as confirmable.
        return verifiedPrice.getAgentPrice() <= verifiedPrice.getAgentBalance();
    }
}
