/*
 * Action1 that routes each emitted NoInquiryBillPresenter.ViewState to the fragment's showState.
 * Its target is the fragment, not the presenter.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;


import rx.functions.Action1;

final class ShowResultAction implements Action1 {
    private final NoInquiryBillFragment fragment;

    private ShowResultAction(NoInquiryBillFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NoInquiryBillFragment fragment) {
        return new ShowResultAction(fragment);
    }

    @Override
    public void call(Object object) {
        // Keeps a strong reference to the fragment for as long as whatever holds this action keeps
        // it.
        this.fragment.showState((NoInquiryBillPresenter.ViewState) object);
    }
}
