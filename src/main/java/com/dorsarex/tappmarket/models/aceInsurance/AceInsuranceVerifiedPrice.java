/*
 * Holds a server-verified price: the currency, the customer and agent prices, and the agent's
 * balance before and after payment. All values are final and stored as given.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

public class AceInsuranceVerifiedPrice {
    private final String currency;
    /**
     * Amounts are long integers whose units are not defined in this class.
     */
    private final long customerPrice;
    private final long agentPrice;
    private final long agentBalance;
    /**
     * Stored as passed in, not computed here from agentBalance and agentPrice, so callers must not
     * assume the two always agree.
     */
    private final long agentBalanceAfterPayment;

    public AceInsuranceVerifiedPrice(String currency,
                                     long customerPrice,
                                     long agentPrice,
                                     long agentBalance,
                                     long agentBalanceAfterPayment) {
        this.currency = currency;
        this.customerPrice = customerPrice;
        this.agentPrice = agentPrice;
        this.agentBalance = agentBalance;
        this.agentBalanceAfterPayment = agentBalanceAfterPayment;
    }

    public long getAgentBalance() {
        return agentBalance;
    }

    public long getAgentBalanceAfterPayment() {
        return agentBalanceAfterPayment;
    }

    public long getAgentPrice() {
        return agentPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public long getCustomerPrice() {
        return customerPrice;
    }
}
