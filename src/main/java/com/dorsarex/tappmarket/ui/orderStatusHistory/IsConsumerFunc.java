/*
 * Turns the current user into a one-item Observable of whether that user is a consumer, for
 * flatMap in the order-status chain; a null user gives false, so the Boolean is never null.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import com.dorsarex.tappmarket.models.user.User;

import rx.Observable;
import rx.functions.Func1;

final class IsConsumerFunc implements Func1 {
    private static final IsConsumerFunc instance = new IsConsumerFunc();

    private IsConsumerFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object arg) {
        User user = (User) arg;
        return Observable.just(user != null && user.isConsumer());
    }
}
