/*
 * Ties one category to a click: each click on the view calls the header holder's onCategoryClick
 * with that fixed category and the clicked view.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.view.View;

import com.dorsarex.tappmarket.models.products.ProductCategory;

final class HeaderCategoryClickListener implements View.OnClickListener {

    private final HeaderViewHolder holder;
    /**
     * Fixed when the listener is created, so each category needs its own listener.
     */
    private final ProductCategory category;

    private HeaderCategoryClickListener(HeaderViewHolder holder, ProductCategory category) {
        this.holder = holder;
        this.category = category;
    }

    public static View.OnClickListener create(HeaderViewHolder holder, ProductCategory category) {
        return new HeaderCategoryClickListener(holder, category);
    }

    @Override
    public void onClick(View view) {
        holder.onCategoryClick(category, view);
    }
}
