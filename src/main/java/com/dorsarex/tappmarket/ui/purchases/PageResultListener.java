/*
 * Delivers each item from the presenter's page stream to ConsumerOrdersFragment.showPage after
 * casting it. This is how loaded rows reach the list on screen.
 */
package com.dorsarex.tappmarket.ui.purchases;

import com.dorsarex.tappmarket.models.paymentHistory.PaymentHistoryPage;

import rx.functions.Action1;

final class PageResultListener implements Action1 {
    private final ConsumerOrdersFragment fragment;

    private PageResultListener(ConsumerOrdersFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ConsumerOrdersFragment fragment) {
        return new PageResultListener(fragment);
    }

    @Override
    public void call(Object page) {
        fragment.showPage((PaymentHistoryPage) page);
    }
}
