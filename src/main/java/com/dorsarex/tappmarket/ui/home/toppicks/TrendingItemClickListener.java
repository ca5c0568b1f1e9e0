/*
 * Click handler for one trending item. It keeps the item, its TopPickResult and the owning
 * TopPicksTrendingView, and on a click passes all three plus the clicked view to onProductClick.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import android.view.View;

import com.dorsarex.tappmarket.models.products.TopPickResult;
import com.dorsarex.tappmarket.ui.products.ProductListItem;

final class TrendingItemClickListener implements View.OnClickListener {

    private final ProductListItem item;
    private final TopPicksTrendingView view;
    private final TopPickResult result;

    private TrendingItemClickListener(TopPicksTrendingView view, ProductListItem item, TopPickResult result) {
        this.view = view;
        this.item = item;
        this.result = result;
    }

    public static View.OnClickListener create(TopPicksTrendingView view, ProductListItem item, TopPickResult result) {
        return new TrendingItemClickListener(view, item, result);
    }

    @Override
    public void onClick(View clickedView) {
        // clickedView is the view that received the click, which may differ from the stored
        // TopPicksTrendingView.
        this.view.onProductClick(this.item, this.result, clickedView);
    }
}
