/*
 * Immutable request describing a sale of one product: contact phone and email, device id, price
 * and the dynamic inputs collected for it.
 */
package com.dorsarex.tappmarket.models.products;

import com.dorsarex.tappmarket.models.specificInput.DynamicInput;

import java.util.ArrayList;

public class SaleRequest {
    /**
     * A primitive, so this is always present; price, by contrast, is a boxed Long and may be null.
     */
    public final long productId;
    public final String phoneNumber;
    public final String emailAddress;
    public final String deviceId;
    public final Long price;
    public final ArrayList<DynamicInput> dynamicInput;

    public SaleRequest(long productId, String phoneNumber, String emailAddress, String deviceId, Long price,
                       ArrayList<DynamicInput> dynamicInput) {
        this.productId = productId;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.deviceId = deviceId;
        this.price = price;
        this.dynamicInput = dynamicInput;
    }
}
