package com.dorsarex.tappmarket.ui.categories;

import rx.functions.Action0;

/**
 * Rx Action0 that shows the activity's loading indicator when the category load starts.
 */
final class ProductCategoryRetryAction implements Action0 {

    private final ProductCategoryActivity activity;

    private ProductCategoryRetryAction(ProductCategoryActivity activity) {
        this.activity = activity;
    }

    public static Action0 create(ProductCategoryActivity activity) {
        return new ProductCategoryRetryAction(activity);
    }

    @Override
    public void call() {
        activity.showLoading();
    }
}
