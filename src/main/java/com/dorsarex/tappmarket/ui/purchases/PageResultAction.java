/*
 * Receives each successful fetch result, casts it to PaymentHistoryPage and hands it to
 * PageLoader.onPageLoaded, which updates the paging state and publishes the page.
 */
package com.dorsarex.tappmarket.ui.purchases;

import com.dorsarex.tappmarket.models.paymentHistory.PaymentHistoryPage;

import rx.functions.Action1;

final class PageResultAction implements Action1 {
    private final PageLoader loader;

    private PageResultAction(PageLoader loader) {
        this.loader = loader;
    }

    public static Action1 create(PageLoader loader) {
        return new PageResultAction(loader);
    }

    @Override
    public void call(Object page) {
        loader.onPageLoaded((PaymentHistoryPage) page);
    }
}
