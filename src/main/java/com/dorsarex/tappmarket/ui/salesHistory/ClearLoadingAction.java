/*
 * Wraps a SalesSummaryLoader as an RxJava Action0 whose call resets the loader's loading flag;
 * SalesSummaryLoader attaches it with doOnTerminate.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import rx.functions.Action0;

final class ClearLoadingAction implements Action0 {

    private final SalesSummaryLoader loader;

    private ClearLoadingAction(SalesSummaryLoader loader) {
        this.loader = loader;
    }

    public static Action0 create(SalesSummaryLoader loader) {
        return new ClearLoadingAction(loader);
    }

    @Override
    public void call() {
        loader.clearLoading();
    }
}
