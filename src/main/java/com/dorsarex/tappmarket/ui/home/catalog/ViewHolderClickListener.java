/*
 * Connects a tile's click to its ViewHolder, pairing the holder with the item click listener it
 * was created with and handing both to the holder's onClick, which reports the adapter position.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import android.view.View;

final class ViewHolderClickListener implements View.OnClickListener {
    private final ProductCatalogAdapter.ViewHolder holder;
    /**
     * May be null; the holder's onClick then ignores the click.
     */
    private final ProductCatalogAdapter.OnItemClickListener listener;

    private ViewHolderClickListener(ProductCatalogAdapter.ViewHolder holder, ProductCatalogAdapter.OnItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    public static View.OnClickListener create(ProductCatalogAdapter.ViewHolder holder, ProductCatalogAdapter.OnItemClickListener listener) {
        return new ViewHolderClickListener(holder, listener);
    }

    @Override public void onClick(View v) {
        holder.onClick(listener, v);
    }
}
