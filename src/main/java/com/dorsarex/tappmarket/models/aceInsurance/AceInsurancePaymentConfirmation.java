/*
 * Pairs a device ID with the contract details, both set once in the constructor; the class has no
 * accessors.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

public class AceInsurancePaymentConfirmation {
    private final String deviceId;
    private final AceInsuranceContract policyDetails;

    public AceInsurancePaymentConfirmation(String deviceId, AceInsuranceContract policyDetails) {
        this.deviceId = deviceId;
        this.policyDetails = policyDetails;
    }
}
