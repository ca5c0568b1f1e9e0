/*
 * Callback that casts each emitted value to QrId and passes it to showQrSuccess on the
 * OrderConfirmationPresenter given at creation. A value of another type throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.QrId;

import rx.functions.Action1;

final class SetQrIdAction implements Action1 {

    private final OrderConfirmationPresenter presenter;

    private SetQrIdAction(OrderConfirmationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(OrderConfirmationPresenter presenter) {
        return new SetQrIdAction(presenter);
    }

    @Override
    public void call(Object objects) {
        presenter.showQrSuccess((QrId) objects);
    }
}
