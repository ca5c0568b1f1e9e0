/*
 * Click listener that hands each click on a prepaid row back to its PrepaidViewHolder, along with
 * the SelectionCallback captured when create was called.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.view.View;

import com.dorsarex.tappmarket.ui.SelectionCallback;

final class PrepaidClickListener implements View.OnClickListener {

    private final PrepaidViewHolder holder;

    private final SelectionCallback handler;

    private PrepaidClickListener(PrepaidViewHolder holder, SelectionCallback handler) {
        this.holder = holder;
        this.handler = handler;
    }

    public static View.OnClickListener create(PrepaidViewHolder holder, SelectionCallback handler) {
        return new PrepaidClickListener(holder, handler);
    }

    @Override
    public void onClick(View view) {
        // The holder decides what the click means; this class only carries the pair.
        holder.handleItemClick(handler, view);
    }
}
