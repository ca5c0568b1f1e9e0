/*
 * Adapts an RxJava error callback for QR generation: the error is cast to Throwable and passed to
 * the presenter's onQrError.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import rx.functions.Action1;

final class QrErrorAction implements Action1 {

    private final PrepaidProductPresenter presenter;

    private QrErrorAction(PrepaidProductPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PrepaidProductPresenter presenter) {
        return new QrErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.onQrError((Throwable) error);
    }
}
