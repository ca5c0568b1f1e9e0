/*
 * Wraps onLoadError of one ProductDeepLinkEntryPointActivity as an RxJava Action1. Each call casts
 * the emitted error to Throwable and forwards it to the activity.
 */
package com.dorsarex.tappmarket.deeplink;

import rx.functions.Action1;

final class ProductErrorAction implements Action1 {
    private final ProductDeepLinkEntryPointActivity activity;

    private ProductErrorAction(ProductDeepLinkEntryPointActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ProductDeepLinkEntryPointActivity activity) {
        return new ProductErrorAction(activity);
    }

    @Override
    public void call(Object error) {
        this.activity.onLoadError((Throwable)error);
    }
}
