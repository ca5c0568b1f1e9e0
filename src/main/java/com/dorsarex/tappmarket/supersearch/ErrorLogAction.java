/*
 * Error handler for the searchAll subscription in SearchActivity.performSearch; it logs the
 * localized message at error level under the search tag, and create always returns the one static
 * instance.
 */
package com.dorsarex.tappmarket.supersearch;

import android.util.Log;

import rx.functions.Action1;

final class ErrorLogAction implements Action1<Throwable> {
    private static final ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1<Throwable> create() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("search", String.valueOf(throwable.getLocalizedMessage()));
    }
}
