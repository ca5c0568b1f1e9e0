/*
 * A single stateless error callback, shared by all users, that casts its argument to Throwable and
 * passes it to PrepaidProductActivity.logError. getInstance always returns the same object.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {

    private static final ThrowableLogAction INSTANCE =
            new ThrowableLogAction();

    private ThrowableLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        PrepaidProductActivity.logError((Throwable) error);
    }
}
