/*
 * An RxJava callback that casts each emitted item to Bitmap and passes it to the presenter's
 * onQrBitmapReady. Each adapter holds the one presenter it was created with.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.graphics.Bitmap;

import rx.functions.Action1;

final class QrBitmapAction implements Action1 {
    private final PrepaidProductPresenter presenter;

    private QrBitmapAction(PrepaidProductPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PrepaidProductPresenter presenter) {
        return new QrBitmapAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onQrBitmapReady((Bitmap) o);
    }
}
