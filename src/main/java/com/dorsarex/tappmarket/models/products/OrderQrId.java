/*
 * Immutable holder tying an order id, a code and a device id to the shippable order they belong
 * to.
 */
package com.dorsarex.tappmarket.models.products;

public class OrderQrId {

    public final String orderId;
    public final String code;
    public final String deviceId;
    public final ShippableOrder order;

    public OrderQrId(String orderId, String code, String deviceId, ShippableOrder order) {
        this.orderId = orderId;
        this.code = code;
        this.deviceId = deviceId;
        this.order = order;
    }
}
