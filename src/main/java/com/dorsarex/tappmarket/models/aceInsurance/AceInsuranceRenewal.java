/*
 * Describes a renewal of an existing policy: the stored contract details plus the policy ID,
 * product ID, sales log ID and creation time. All fields are final and set once by the
 * constructor.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

public class AceInsuranceRenewal {
    private final AceInsuranceContract policyDetails;
    private final String aceInsurancePolicyId;
    private final int productId;
    private final String salesLogId;
    /**
     * Kept as the raw string given to the constructor; nothing here parses or checks it as a date.
     */
    private final String createdAt;

    public AceInsuranceRenewal(AceInsuranceContract policyDetails,
                               String aceInsurancePolicyId,
                               int productId,
                               String salesLogId,
                               String createdAt
    ) {
        this.policyDetails = policyDetails;
        this.aceInsurancePolicyId = aceInsurancePolicyId;
        this.productId = productId;
        this.salesLogId = salesLogId;
        this.createdAt = createdAt;
    }

    public String getAceInsurancePolicyId() {
        return aceInsurancePolicyId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public AceInsuranceContract getPolicyDetails() {
        return policyDetails;
    }

    public int getProductId() {
        return productId;
    }

    public String getSalesLogId() {
        return salesLogId;
    }
}
