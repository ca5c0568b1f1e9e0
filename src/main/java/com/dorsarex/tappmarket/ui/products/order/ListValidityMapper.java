package com.dorsarex.tappmarket.ui.products.order;

import java.util.List;

import rx.functions.Func1;

/**
 * Shared stateless mapper that checks a list with OrderConfirmationPresenter.presentAndValid.
 */
final class ListValidityMapper implements Func1 {

    private static final ListValidityMapper instance = new ListValidityMapper();

    private ListValidityMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object objects) {
        return OrderConfirmationPresenter.presentAndValid((List) objects);
    }
}
