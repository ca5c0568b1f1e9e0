/*
 * Wraps presenter.resizeImage for one Uri as a Callable, so the resize runs only when call() is
 * invoked and any exception it throws reaches whoever invokes call().
 */
package com.dorsarex.tappmarket.chat;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.Callable;

final class LoadByUriCallable implements Callable<File> {
    private final ChatPresenter presenter;
    private final Uri uri;

    private LoadByUriCallable(ChatPresenter presenter, Uri uri) {
        this.presenter = presenter;
        this.uri = uri;
    }

    public static Callable<File> create(ChatPresenter presenter, Uri uri) {
        return new LoadByUriCallable(presenter, uri);
    }

    @Override
    public File call() throws Exception {
        return presenter.resizeImage(this.uri);
    }
}
