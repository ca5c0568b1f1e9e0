/*
 * Click listener that remembers one row's position and selection listener and forwards each click,
 * with the clicked view, to BusProductItemViewHolder.dispatchItemClick.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.view.View;

final class BusProductItemClickListener implements View.OnClickListener {

    private final BusProductAdapter.ItemSelectionListener listener;
    /**
     * Captured when the listener is created, so it stays the position the row had at bind time.
     */
    private final int position;

    private  BusProductItemClickListener(BusProductAdapter.ItemSelectionListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public static View.OnClickListener create(BusProductAdapter.ItemSelectionListener listener, int position) {
        return new BusProductItemClickListener(listener, position);
    }

    @Override
    public void onClick(View view) {
        BusProductItemViewHolder.dispatchItemClick(listener, position, view);
    }
}
