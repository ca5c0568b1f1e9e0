/*
 * An Rx Func1 that captures a sale id and a cache flag. For each tick it casts the tick to Long
 * and returns presenter.loadSaleWithTimestamp(saleId, fromCache, tick) as the mapped value.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import rx.functions.Func1;

final class ProcessSaleFunc implements Func1 {
    private final SaleStatusPresenter presenter;
    private final String saleId;
    private final boolean fromCache;

    private ProcessSaleFunc(final SaleStatusPresenter presenter, final String saleId, final boolean fromCache) {
        this.presenter = presenter;
        this.saleId = saleId;
        this.fromCache = fromCache;
    }

    public static Func1 create(final SaleStatusPresenter presenter, final String saleId, final boolean fromCache) {
        return new ProcessSaleFunc(presenter, saleId, fromCache);
    }

    /**
     * A tick that is not a Long fails with ClassCastException before the presenter is called.
     */
    @Override public Object call(final Object tick) {
        return presenter.loadSaleWithTimestamp(saleId, fromCache, (Long) tick);
    }
}
