/*
 * An RxJava mapping step that casts each item to QrId and returns whatever presenter.toQrBitmap
 * gives for it. That result becomes the next item in the chain.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import com.dorsarex.tappmarket.models.products.QrId;

import rx.functions.Func1;

final class QrIdMapper implements Func1 {

    private final PrepaidProductPresenter presenter;

    private QrIdMapper(PrepaidProductPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(PrepaidProductPresenter presenter) {
        return new QrIdMapper(presenter);
    }

    @Override
    public Object call(Object o) {
        return presenter.toQrBitmap((QrId) o);
    }
}
