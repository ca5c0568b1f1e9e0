/*
 * TwoFieldViewModel submit listener whose onAction calls submitInquiry on the given
 * StudentDetailFragment, so every submit is routed through that one method.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import com.dorsarex.tappmarket.tuitionfee.viewmodels.TwoFieldViewModel;

final class StudentDetailRetryCallback implements TwoFieldViewModel.FieldSubmitListener {
    private final StudentDetailFragment fragment;

    private StudentDetailRetryCallback(final StudentDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static TwoFieldViewModel.FieldSubmitListener create(final StudentDetailFragment fragment) {
        return new StudentDetailRetryCallback(fragment);
    }

    @Override
    public void onAction() {
        fragment.submitInquiry();
    }
}
