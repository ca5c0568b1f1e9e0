/*
 * Click listener for the content of a category row. It keeps the row's view holder, the category
 * click callback and the row's category item, and hands all three, with the clicked view, to the
 * holder's onContentClick.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.view.View;

final class CategoryClickListener implements View.OnClickListener {

    private final CategoryWithSubCategoriesAdapter.ViewHolder holder;
    private final CategoryWithSubCategoriesAdapter.OnCategoryClickListener categoryListener;
    private final CategoryWithSubCategoriesAdapter.CategoryItem itemListener;


    private CategoryClickListener(CategoryWithSubCategoriesAdapter.ViewHolder holder, CategoryWithSubCategoriesAdapter.OnCategoryClickListener categoryListener, CategoryWithSubCategoriesAdapter.CategoryItem itemListener) {
        this.holder = holder;
        this.categoryListener = categoryListener;
        this.itemListener = itemListener;
    }

    /**
     * The static factory keeps the constructor private; each call returns a fresh listener tied to
     * the given holder and item.
     */
    public static View.OnClickListener create(CategoryWithSubCategoriesAdapter.ViewHolder holder, CategoryWithSubCategoriesAdapter.OnCategoryClickListener categoryListener, CategoryWithSubCategoriesAdapter.CategoryItem itemListener) {
        return new CategoryClickListener(holder, categoryListener, itemListener);
    }

    @Override
    public void onClick(View view) {
        holder.onContentClick(categoryListener, itemListener, view);
    }
}
