/*
 * Action1 that casts each emitted value to Balance and delivers it to the bound presenter's
 * onBalanceLoaded. create builds a fresh wrapper for each presenter it is given.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import com.dorsarex.tappmarket.models.user.Balance;


import rx.functions.Action1;

final class ShowBalanceAction implements Action1 {
    private final NoInquiryBillPresenter presenter;

    private ShowBalanceAction(NoInquiryBillPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(NoInquiryBillPresenter presenter) {
        return new ShowBalanceAction(presenter);
    }

    @Override
    public void call(Object object) {
        // An emitted item of any other type fails here with ClassCastException.
        this.presenter.onBalanceLoaded((Balance) object);
    }
}
