/*
 * Request body holding a code and a device id, both set once in the constructor and exposed by no
 * accessors in this class.
 */
package com.dorsarex.tappmarket.models.products;

public class SalePurchaseRequest {
    private final String code;
    private final String deviceId;

    public SalePurchaseRequest(String code, String deviceId) {
        this.code = code;
        this.deviceId = deviceId;
    }
}
