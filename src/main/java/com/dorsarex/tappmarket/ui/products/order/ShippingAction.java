/*
 * Passes each Shipping value it receives to pushShipping on the OrderFormState it was created
 * with. create exposes it as a raw Action1.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.Shipping;

import rx.functions.Action1;

final class ShippingAction implements Action1<Shipping> {

    private final OrderFormState handler;

    private ShippingAction(OrderFormState handler) {
        this.handler = handler;
    }

    public static Action1 create(OrderFormState orderFormState) {
        return new ShippingAction(orderFormState);
    }

    @Override
    public void call(Shipping shipping) {
        handler.pushShipping(shipping);
    }
}
