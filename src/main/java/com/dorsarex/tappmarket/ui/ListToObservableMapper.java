/*
 * A shared, stateless Func1 that turns an emitted List into an Observable over its elements, for
 * use with flatMap-style operators.
 */
package com.dorsarex.tappmarket.ui;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListToObservableMapper implements Func1 {
    private static final ListToObservableMapper INSTANCE =
            new ListToObservableMapper();

    private ListToObservableMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object list) {
        // An empty list gives an Observable that completes without emitting anything.
        return Observable.from((List) list);
    }
}
