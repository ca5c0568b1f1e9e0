/*
 * Turns an adapter's selected index into a call to ProductItemsFragment.onItemClicked, which looks
 * up the product and notifies the activity. ProductItemsFragment installs it as the adapter's
 * click handler in onViewCreated.
 */
package com.dorsarex.tappmarket.ui.categories;

import com.dorsarex.tappmarket.ui.SelectionCallback;

final class ProductItemsPositionListener implements SelectionCallback
{
	private final ProductItemsFragment fragment;
	
	private ProductItemsPositionListener(final ProductItemsFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public static SelectionCallback create(final ProductItemsFragment fragment)
	{
		return new ProductItemsPositionListener(fragment);
	}
	
	@Override
	public void onIndexSelected(final int index)
	{
		fragment.onItemClicked(index);
	}
}
