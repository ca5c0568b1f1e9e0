/*
 * Holds the device ID, email and phone for a payment request. All three are set once in the
 * constructor and read through getters; the constructor performs no validation or null checks.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

public class AceInsurancePaymentRequest {
    private final String deviceId;
    private final String email;
    private final String phone;

    public AceInsurancePaymentRequest(String deviceId,
                                      String email,
                                      String phone) {
        this.deviceId = deviceId;
        this.email = email;
        this.phone = phone;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
