/*
 * RxJava error callback that passes each Throwable to onInquiryError on the given
 * StudentDetailFragment, holding that fragment for as long as the action lives.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import rx.functions.Action1;

final class StudentDetailErrorAction implements Action1<Throwable> {
    private final StudentDetailFragment fragment;

    private StudentDetailErrorAction(final StudentDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(final StudentDetailFragment fragment) {
        return new StudentDetailErrorAction(fragment);
    }

    @Override
    public void call(final Throwable throwable) {
        fragment.onInquiryError(throwable);
    }
}
