/*
 * Wraps navigateToProduct of one ProductDeepLinkEntryPointActivity as an RxJava Action1. Each call
 * casts the emitted value to ProductLaunchData and passes it on, so any other type fails with
 * ClassCastException.
 */
package com.dorsarex.tappmarket.deeplink;

import rx.functions.Action1;

final class ProductLoadedAction implements Action1 {
    private final ProductDeepLinkEntryPointActivity activity;

    private ProductLoadedAction(ProductDeepLinkEntryPointActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ProductDeepLinkEntryPointActivity activity) {
        return new ProductLoadedAction(activity);
    }

    @Override
    public void call(Object launchData) {
        this.activity.navigateToProduct((ProductDeepLinkEntryPointActivity.ProductLaunchData)launchData);
    }
}
