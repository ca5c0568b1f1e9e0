/*
 * View.OnClickListener that sends each click to ProductCategoryActivity.onBrowseClick with the
 * clicked view, and holds the activity for as long as the listener lives.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.view.View;

final class ProductCategoryClickListener implements View.OnClickListener {

    private final ProductCategoryActivity activity;

    private ProductCategoryClickListener(ProductCategoryActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ProductCategoryActivity activity) {
        return new ProductCategoryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBrowseClick(view);
    }
}
