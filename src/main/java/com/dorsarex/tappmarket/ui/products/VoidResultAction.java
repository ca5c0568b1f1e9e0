/*
 * Shared no-op subscriber callback that discards each emitted result, used when emitted values are
 * not needed.
 */
package com.dorsarex.tappmarket.ui.products;

import rx.functions.Action1;

final class VoidResultAction implements Action1 {

    private static final VoidResultAction INSTANCE = new VoidResultAction();

    private VoidResultAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object result) {
    }
}
