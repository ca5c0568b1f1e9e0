/*
 * Stateless Func2 for zipping two Void streams; one shared instance from getInstance serves every
 * caller.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func2;

/**
 * zip function for two Void results: it only marks that both sides finished, so it gives null.
 */
final class VoidPairCombineFunc implements Func2<Void, Void, Void> {

    private static final VoidPairCombineFunc INSTANCE = new VoidPairCombineFunc();

    private VoidPairCombineFunc() {
    }

    public static VoidPairCombineFunc getInstance() {
        return INSTANCE;
    }

    @Override
    public Void call(Void first, Void second) {
        return null;
    }
}
