/*
 * A list row that carries product categories for a header layout rather than a product, so its
 * product-facing getters return placeholders.
 */
package com.dorsarex.tappmarket.ui.products;

import android.content.Context;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.ProductCategory;

import java.util.List;

public class CategoryHeaderItem implements ProductListItem {

    private List<ProductCategory> categories;

    public CategoryHeaderItem(List<ProductCategory> categories) {
        this.categories = categories;
    }

    public List<ProductCategory> getCategories() {
        return categories;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_header_layout;
    }

    /**
     * Header rows report price 0 and rank 0, while formatted price, image URL and secondary text
     * are null, so adapters must not dereference them for this type.
     */
    @Override
    public long getPrice() {
        return 0;
    }

    @Override
    public String getFormattedPrice() {
        return null;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public int getRank() {
        return 0;
    }

    @Override
    public String getImageUrl(Context context) {
        return null;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public String getSecondaryText() {
        return null;
    }
}
