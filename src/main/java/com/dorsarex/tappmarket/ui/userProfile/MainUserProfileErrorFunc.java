/*
 * Wraps MainUserProfileFragment.showImageSaveErrorDialog as a raw RxJava Func1: call casts its
 * argument to Throwable and returns whatever the fragment method returns.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import rx.functions.Func1;

final class MainUserProfileErrorFunc implements Func1 {
    private final MainUserProfileFragment fragment;

    private MainUserProfileErrorFunc(MainUserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object throwable) {
        return fragment.showImageSaveErrorDialog((Throwable) throwable);
    }

    public static Func1 create(MainUserProfileFragment fragment) {
        return new MainUserProfileErrorFunc(fragment);
    }
}
