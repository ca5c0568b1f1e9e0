/*
 * Wraps the presenter's product loading as an RxJava function, so the top-picks stream can
 * switchMap from the user to that user's advertised products.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func1;

final class LoadProductsFunc implements Func1<Object, Object> {

    private final TopPicksPresenter presenter;

    private LoadProductsFunc(TopPicksPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(TopPicksPresenter presenter) {
        return new LoadProductsFunc(presenter);
    }

    @Override
    public Object call(Object data) {
        // A null user passes the cast and reaches loadProducts, which then sends the request
        // without a user id.
        return this.presenter.loadProducts((User) data);
    }
}
