/*
 * Success callback for an order fetch. It passes the emitted ShippableOrder, the order id captured
 * at creation and the view to PurchasePresenter.deliverOrder.
 */
package com.dorsarex.tappmarket.ui.home;

import com.dorsarex.tappmarket.models.products.ShippableOrder;

import rx.functions.Action1;

final class OrderDeliveryAction implements Action1 {
    private final PurchasePresenter presenter;
    /**
     * Kept from the scanned link, because the order is shown alongside the id it was requested
     * with.
     */
    private final String orderId;
    private final PurchaseView view;

    private OrderDeliveryAction(PurchasePresenter purchasePresenter, PurchaseView purchaseView, String orderId) {
        this.presenter = purchasePresenter;
        this.view = purchaseView;
        this.orderId = orderId;
    }

    public static Action1 create(PurchasePresenter purchasePresenter, PurchaseView purchaseView, String orderId) {
        return new OrderDeliveryAction(purchasePresenter, purchaseView, orderId);
    }

    @Override
    public void call(Object order) {
        // The emitted value comes from decodePhysicalOrder and is cast to ShippableOrder; a
        // different type would fail here with a ClassCastException.
        this.presenter.deliverOrder(this.view, this.orderId, (ShippableOrder) order);
    }
}
