/*
 * RxJava Action0 that calls showProgress on the given StudentDetailFragment each time it runs, and
 * does nothing else.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import rx.functions.Action0;

final class StudentDetailReloadAction implements Action0 {
    private final StudentDetailFragment fragment;

    private StudentDetailReloadAction(final StudentDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(final StudentDetailFragment fragment) {
        return new StudentDetailReloadAction(fragment);
    }

    @Override
    public void call() {
        fragment.showProgress();
    }
}
