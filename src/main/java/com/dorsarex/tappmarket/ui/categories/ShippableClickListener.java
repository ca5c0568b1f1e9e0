/*
 * Click listener for a shippable product row. It keeps the row's holder and the selection
 * callback, and passes the callback and the clicked view to the holder's onItemClicked, so the
 * holder decides what was selected.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.view.View;

import com.dorsarex.tappmarket.ui.SelectionCallback;

final class ShippableClickListener implements View.OnClickListener {

    private final ShippableViewHolder holder;
    private final SelectionCallback clickHandler;

    private ShippableClickListener(ShippableViewHolder holder, SelectionCallback clickHandler) {
        this.holder = holder;
        this.clickHandler = clickHandler;
    }

    public static View.OnClickListener create(ShippableViewHolder holder, SelectionCallback clickHandler) {
        return new ShippableClickListener(holder, clickHandler);
    }

    @Override
    public void onClick(View view) {
        holder.onItemClicked(clickHandler, view);
    }
}
