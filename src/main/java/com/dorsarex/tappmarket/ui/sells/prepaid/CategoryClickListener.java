/*
 * Binds one product category to a click: each click calls the fragment's onBrowseClick with that
 * category and the clicked view, so one listener is needed per category.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import android.view.View;

import com.dorsarex.tappmarket.models.products.ProductCategory;


final class CategoryClickListener implements View.OnClickListener {
    private final SellProductFragment fragment;
    /**
     * Fixed at creation, so every click on this listener reports the same category.
     */
    private final ProductCategory category;

    private CategoryClickListener(SellProductFragment sellProductFragment, ProductCategory productCategory) {
        this.fragment = sellProductFragment;
        this.category = productCategory;
    }

    /**
     * Returns a new listener on each call, so listeners for different categories share no state.
     */
    public static View.OnClickListener create(SellProductFragment sellProductFragment, ProductCategory productCategory) {
        return new CategoryClickListener(sellProductFragment, productCategory);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onBrowseClick(this.category, view);
    }
}
