/*
 * Presenter and view pair for order confirmation: the presenter drives progress, QR code, order
 * and update display, and receives the view through showConfirmation to report completion, results
 * or errors.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.OrderQrId;
import com.dorsarex.tappmarket.models.products.ShippableOrder;

public interface OrderContract {

    public interface OrderConfirmationPresenter {
        void showProgress();

        void showQrCode(OrderQrId id);

        void showOrder(ShippableOrder order);

        void showConfirmation(OrderConfirmationView view);

        void showOrderUpdate(String id, ShippableOrder order);

        void hideProgress();
    }

    public interface OrderConfirmationView {
        void onComplete();

        void onResult(String message);

        void onError(String message, Throwable e);
    }
}
