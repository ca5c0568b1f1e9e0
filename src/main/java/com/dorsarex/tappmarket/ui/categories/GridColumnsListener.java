/*
 * Callback that carries a new ProductSorter load state and view mode together in one notification.
 */
package com.dorsarex.tappmarket.ui.categories;

import com.dorsarex.tappmarket.ui.products.shippable.ProductSorter;

public interface GridColumnsListener {
    void onGridChanged(ProductSorter.LoadState newLoadState, ProductSorter.ViewMode newViewMode);
}
