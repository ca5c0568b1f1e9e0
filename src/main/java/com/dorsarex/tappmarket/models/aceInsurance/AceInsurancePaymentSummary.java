/*
 * Holds the policy ID for a completed payment, set once.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

public class AceInsurancePaymentSummary {
    private final String policyId;

    public AceInsurancePaymentSummary(String policyId) {
        this.policyId = policyId;
    }

    public String getPolicyId() {
        return policyId;
    }
}
