/*
 * Click listener for a subcategory row. It keeps the category callback and the row's item and
 * passes both, with the clicked view, to the static SubViewHolder.dispatchProductClick, so it
 * holds no reference to a view holder.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.view.View;

import com.dorsarex.tappmarket.models.products.CategoryProductItem;

final class SubCategoryClickListener implements View.OnClickListener {

    private final CategoryWithSubCategoriesAdapter.OnCategoryClickListener listener;
    /**
     * The item is fixed at creation, so a recycled row needs a new listener to report its new
     * item.
     */
    private final CategoryProductItem item;

    private SubCategoryClickListener(CategoryWithSubCategoriesAdapter.OnCategoryClickListener listener, CategoryProductItem item) {
        this.listener = listener;
        this.item = item;
    }

    public static View.OnClickListener create(CategoryWithSubCategoriesAdapter.OnCategoryClickListener listener, CategoryProductItem item) {
        return new SubCategoryClickListener(listener, item);
    }

    @Override
    public void onClick(View view) {
        CategoryWithSubCategoriesAdapter.SubViewHolder.dispatchProductClick(listener, item, view);
    }
}
