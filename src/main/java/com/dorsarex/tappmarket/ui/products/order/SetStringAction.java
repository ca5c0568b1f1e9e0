/*
 * Callback that casts each emitted value to String and passes it to showOrderId on the
 * OrderConfirmationPresenter it was created with. A null value is passed through as null.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

final class SetStringAction implements Action1 {

    private final OrderConfirmationPresenter presenter;

    private SetStringAction(OrderConfirmationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(OrderConfirmationPresenter presenter) {
        return new SetStringAction(presenter);
    }

    @Override
    public void call(Object objects) {
        presenter.showOrderId((String) objects);
    }
}
