/*
 * Fills a header row with one CategoryItemView per ProductCategory and sends taps back through a
 * CategorySelectionListener fixed at construction. Each entry's click goes through
 * HeaderCategoryClickListener to onCategoryClick, with the category that entry was built for.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.ui.products.shippable.CategoryItemView;

import java.util.List;

/**
 * Header row of the mixed product list: one tappable entry per sub-category.
 */
class HeaderViewHolder extends RecyclerView.ViewHolder {
    LinearLayout categoriesContainer;

    /**
     * Fixed for the holder's life; it may be null, in which case the entries show but do nothing.
     */
    private final MixedProductsAdapter.CategorySelectionListener listener;

    HeaderViewHolder(View itemView, MixedProductsAdapter.CategorySelectionListener listener) {
        super(itemView);
        new HeaderViewHolderBinding<>(this, Finder.VIEW, itemView);
        this.listener = listener;
    }

    /**
     * Rebuilds the entries on every bind, so a recycled header never keeps old categories.
     */
    void bindCategories(Context context, List<ProductCategory> categories) {
        categoriesContainer.removeAllViews();
        // A null list leaves the header empty, because the old entries were already removed.
        if (categories == null) {
            return;
        }
        for (ProductCategory category : categories) {
            CategoryItemView itemView = new CategoryItemView(context);
            itemView.setText(category.categoryLocalizedTitle);
            // Each entry keeps its own category, so a tap needs no position lookup.
            itemView.setOnClickListener(HeaderCategoryClickListener.create(this, category));
            categoriesContainer.addView(itemView);
        }
    }

    /**
     * A null listener makes the tap do nothing.
     */
    void onCategoryClick(ProductCategory category, View view) {
        if (listener != null) {
            listener.onCategorySelected(category);
        }
    }
}
