/*
 * Pairs the presenter and view interfaces for the order confirmation step.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.OrderQrId;
import com.dorsarex.tappmarket.models.products.ShippableOrder;

/**
 * Placing a shippable order: the presenter sends the order by the chosen payment method and
 * reports progress, the order id or the error to the confirmation view.
 */
public interface OrderConfirmationContract {

    /**
     * There is one submit method per payment path, and results come back through the attached
     * OrderConfirmationView.
     */
    interface OrderConfirmationPresenter {
        void attachView(OrderConfirmationView view);

        void detachView();

        /** Cash payment: the order is encoded as a QR code that the customer shows the agent. */
        void submitPhysicalOrder(ShippableOrder orderRequest);

        /** Agent balance through a scanned QR code. */
        void placeQrOrder(OrderQrId orderId);

        /** Any other payment method; preOrderId identifies this submission attempt. */
        void placeShippableOrder(String preOrderId, ShippableOrder orderRequest);

        /** Resubscribes a request that failed. */
        void retry();
    }

    /**
     * showProgress marks a running request; onOrderSubmitted and onOrderFailed report its outcome.
     */
    interface OrderConfirmationView {
        void showProgress();

        void onOrderSubmitted(String orderId);

        /**
         * The order id comes with the error, so the view can refer to the failed order.
         */
        void onOrderFailed(String orderId, Throwable error);
    }
}
