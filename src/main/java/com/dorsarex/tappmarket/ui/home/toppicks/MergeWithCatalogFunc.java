/*
 * Wraps the presenter's mergeWithCatalog as an RxJava function, so the stream can switchMap each
 * TopPickResult to a catalog load that emits the merged result.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import com.dorsarex.tappmarket.models.products.TopPickResult;

import rx.functions.Func1;

final class MergeWithCatalogFunc implements Func1<Object, Object> {

    private final TopPicksPresenter presenter;

    private MergeWithCatalogFunc(TopPicksPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(TopPicksPresenter presenter) {
        return new MergeWithCatalogFunc(presenter);
    }

    @Override
    public Object call(Object data) {
        return this.presenter.mergeWithCatalog((TopPickResult) data);
    }
}
