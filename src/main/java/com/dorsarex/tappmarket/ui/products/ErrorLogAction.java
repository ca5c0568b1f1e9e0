/*
 * Shared error handler for the viewed-product subscription in SellProductActivity that logs each
 * error. It casts its argument to Throwable, so only Throwables may be passed.
 */
package com.dorsarex.tappmarket.ui.products;

import android.util.Log;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final String TAG = "SellProductActivity";

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        Log.e(TAG, "Product viewed: ", (Throwable) error);
    }

}
