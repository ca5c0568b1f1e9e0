/*
 * Hands each error from the presenter's error stream to ConsumerOrdersFragment.handleError. It
 * casts the untyped item to Throwable, so any other item type throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.purchases;

import rx.functions.Action1;

final class ErrorResultListener implements Action1 {
    private final ConsumerOrdersFragment fragment;

    private ErrorResultListener(ConsumerOrdersFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ConsumerOrdersFragment fragment) {
        return new ErrorResultListener(fragment);
    }

    @Override
    public void call(Object error) {
        fragment.handleError((Throwable) error);
    }
}
