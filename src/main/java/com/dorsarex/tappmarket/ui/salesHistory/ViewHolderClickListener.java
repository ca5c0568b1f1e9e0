/*
 * Routes a row's click to the holder's onItemClick with the listener captured at creation, so the
 * holder works out the clicked position at click time rather than at bind time.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import android.view.View;

import com.dorsarex.tappmarket.ui.SelectionCallback;

final class ViewHolderClickListener implements View.OnClickListener {
	private final SaleHistoryListAdapter.ViewHolder holder;
	private final SelectionCallback listener;

	private ViewHolderClickListener(SaleHistoryListAdapter.ViewHolder holder, SelectionCallback listener) {
		this.holder = holder;
		this.listener = listener;
	}

	public static View.OnClickListener create(SaleHistoryListAdapter.ViewHolder holder, SelectionCallback listener) {
		return new ViewHolderClickListener(holder, listener);
	}

	@Override
	public void onClick(View v) {
		holder.onItemClick(listener, v);
	}
}
