/*
 * Click listener that forwards each click on a category row, with the clicked view, to the
 * holder's toggle method; the holder decides what toggling does.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.view.View;

final class CategoryViewHolderClickListener implements View.OnClickListener {

    private final CategoryWithSubCategoriesAdapter.ViewHolder holder;

    private  CategoryViewHolderClickListener(CategoryWithSubCategoriesAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(CategoryWithSubCategoriesAdapter.ViewHolder holder) {
        return new CategoryViewHolderClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        holder.toggle(view);
    }
}
