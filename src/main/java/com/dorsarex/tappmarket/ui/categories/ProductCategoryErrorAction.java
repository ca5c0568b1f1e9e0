/*
 * Rx error callback that passes a failed category load to ProductCategoryActivity.onLoadError.
 */
package com.dorsarex.tappmarket.ui.categories;

import rx.functions.Action1;

final class ProductCategoryErrorAction implements Action1 {

    private final ProductCategoryActivity activity;

    private ProductCategoryErrorAction(ProductCategoryActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ProductCategoryActivity activity) {
        return new ProductCategoryErrorAction(activity);
    }

    @Override
    public void call(Object error) {
        // The raw Action1 receives an Object, and anything other than a Throwable would fail this
        // cast.
        activity.onLoadError((Throwable) error);
    }
}
