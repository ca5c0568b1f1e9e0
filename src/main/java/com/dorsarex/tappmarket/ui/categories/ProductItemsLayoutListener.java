package com.dorsarex.tappmarket.ui.categories;

import android.view.ViewTreeObserver;

/**
 * Global layout callback that asks the fragment to set up its host's sort sheet on each layout pass.
 */
final class ProductItemsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	private final ProductItemsFragment fragment;
	
	private ProductItemsLayoutListener(final ProductItemsFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public static ViewTreeObserver.OnGlobalLayoutListener create(final ProductItemsFragment fragment)
	{
		return new ProductItemsLayoutListener(fragment);
	}
	
	@Override
	public void onGlobalLayout()
	{
		fragment.setUpHostSortSheet();
	}
}
