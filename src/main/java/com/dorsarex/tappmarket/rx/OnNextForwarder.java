/*
 * Action1 that NullEmitTransformer installs with doOnNext. Each item it receives becomes one call
 * to that transformer's emitNull, on the thread that emitted the item.
 */
package com.dorsarex.tappmarket.rx;

import rx.functions.Action1;

final class OnNextForwarder implements Action1 {

    private final NullEmitTransformer target;

    private OnNextForwarder(NullEmitTransformer target) {
        this.target = target;
    }

    public static Action1 create(NullEmitTransformer target) {
        return new OnNextForwarder(target);
    }

    @Override
    public void call(Object o) {
        target.emitNull(o);
    }
}
