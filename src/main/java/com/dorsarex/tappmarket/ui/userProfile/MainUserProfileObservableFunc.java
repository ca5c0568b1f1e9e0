/*
 * Wraps MainUserProfileFragment.withImageRetry as a raw RxJava Func1, casting the incoming value
 * to Observable and returning the fragment's result unchanged; create is the only way to obtain
 * one.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import rx.Observable;
import rx.functions.Func1;

final class MainUserProfileObservableFunc implements Func1 {
    private final MainUserProfileFragment fragment;

    private MainUserProfileObservableFunc(MainUserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object imageByteStringObservable) {
        return fragment.withImageRetry((Observable) imageByteStringObservable);
    }

    public static Func1 create(MainUserProfileFragment fragment) {
        return new MainUserProfileObservableFunc(fragment);
    }
}
