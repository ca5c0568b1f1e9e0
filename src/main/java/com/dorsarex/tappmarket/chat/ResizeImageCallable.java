/*
 * A Callable that defers SupportChatPresenter.resizeImage for one Uri until call runs, so the
 * resize happens on whichever thread invokes it. Any exception from the resize propagates out of
 * call.
 */
package com.dorsarex.tappmarket.chat;

import android.net.Uri;

import java.util.concurrent.Callable;

final class ResizeImageCallable implements Callable {

    private final SupportChatPresenter presenter;
    private final Uri uri;

    private ResizeImageCallable(SupportChatPresenter presenter, Uri uri) {
        this.presenter = presenter;
        this.uri = uri;
    }

    public static Callable create(SupportChatPresenter presenter, Uri uri) {
        return new ResizeImageCallable(presenter, uri);
    }

    @Override
    public Object call() throws Exception {
        return presenter.resizeImage(uri);
    }
}
