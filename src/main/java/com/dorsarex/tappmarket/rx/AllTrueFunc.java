/*
 * Stateless singleton FuncN that lets combineLatest reduce its latest values to one Boolean by
 * handing them to BitmapLoader.allTrue.
 */
package com.dorsarex.tappmarket.rx;

import rx.functions.FuncN;

final class AllTrueFunc implements FuncN {

    private static final AllTrueFunc instance = new AllTrueFunc();

    private AllTrueFunc() {
    }

    public static FuncN get() {
        return instance;
    }

    @Override
    public Object call(Object[] args) {
        // args holds the latest value of each combined source, in the order of the source list.
        return BitmapLoader.allTrue(args);
    }
}
