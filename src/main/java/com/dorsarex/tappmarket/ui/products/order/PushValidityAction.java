/*
 * Subscriber callback that casts each emitted value to Boolean and pushes it into the validity
 * subject of the OrderFormState it was created with.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

final class PushValidityAction implements Action1 {

    private final OrderFormState presenter;

    private PushValidityAction(OrderFormState presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(OrderFormState presenter) {
        return new PushValidityAction(presenter);
    }

    @Override
    public void call(Object newValue) {
        presenter.pushValidity((Boolean) newValue);
    }
}
