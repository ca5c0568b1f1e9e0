/*
 * Forwards each click on a view to BusProductItemViewHolder.onItemClick together with the
 * SelectionCallback fixed at creation, so the holder, not this listener, decides what the click
 * reports. Instances come only from create, because the constructor is private.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.view.View;

import com.dorsarex.tappmarket.ui.SelectionCallback;

final class BusProductClickListener implements View.OnClickListener
{
	private final BusProductItemViewHolder holder;
	private final SelectionCallback listener;
	
	private BusProductClickListener(
			final BusProductItemViewHolder holder,
			final SelectionCallback listener)
	{
		this.holder = holder;
		this.listener = listener;
	}
	
	public static View.OnClickListener create(
			final BusProductItemViewHolder holder,
			final SelectionCallback listener)
	{
		return new BusProductClickListener(holder, listener);
	}
	
	@Override
	public void onClick(final View view)
	{
		holder.onItemClick(listener, view);
	}
}
