/*
 * Rx success callback that hands a loaded ProductCategory to the activity together with the Bundle
 * captured when create was called.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.os.Bundle;

import com.dorsarex.tappmarket.models.products.ProductCategory;

import rx.functions.Action1;

final class ProductCategoryLoadedAction implements Action1 {

    private final Bundle bundle;

    private final ProductCategoryActivity activity;

    private ProductCategoryLoadedAction(ProductCategoryActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    public static Action1 create(ProductCategoryActivity activity, Bundle bundle) {
        return new ProductCategoryLoadedAction(activity, bundle);
    }

    @Override
    public void call(Object category) {
        // The emitted item must be a ProductCategory or this cast fails. The bundle is whatever
        // the caller passed to create, null included.
        activity.onCategoryLoaded(bundle, (ProductCategory) category);
    }
}
