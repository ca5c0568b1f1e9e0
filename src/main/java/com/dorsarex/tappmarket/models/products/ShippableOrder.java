/*
 * Mutable order for shippable goods, combining a customer, a shipping address, the order items and
 * a device id. The constructor sets only customer and shipping, and the rest must be filled in
 * through setters before use.
 */
package com.dorsarex.tappmarket.models.products;

import java.io.Serializable;
import java.util.List;

public class ShippableOrder implements Serializable {
    private String deviceId;
    private Customer customer;
    private Shipping shipping;
    private List<ShippableOrderItem> items;

    public ShippableOrder(Customer customer, Shipping shipping) {
        this.customer = customer;
        this.shipping = shipping;
    }

    /**
     * Both customer and shipping start null here, and items stay null until setShippableOrderItems
     * is called.
     */
    public static ShippableOrder empty() {
        return new ShippableOrder(null, null);
    }

    public Customer getCustomer() {
        return customer;
    }

    public List<ShippableOrderItem> getShippableOrderItems() {
        return items;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * Write-only within this class, since no getter exists for deviceId.
     */
    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public void setShippableOrderItems(List<ShippableOrderItem> items) {
        this.items = items;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }
}
