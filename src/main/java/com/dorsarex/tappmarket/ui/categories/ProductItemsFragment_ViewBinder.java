/*
 * Creates a ProductItemsFragmentUnbinder, which does the view lookup in its constructor. bind only
 * delegates to createUnbinder, so binding and getting the unbinder happen in one call.
 */
package com.dorsarex.tappmarket.ui.categories;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductItemsFragment_ViewBinder
		implements ViewBinder<ProductItemsFragment> {
	public Unbinder createUnbinder(Finder finder, ProductItemsFragment target, Object source) {
		return new ProductItemsFragmentUnbinder<>(target, finder, source);
	}

	@Override
	public Unbinder bind(Finder finder, ProductItemsFragment target, Object source) {
		return createUnbinder(finder, target, source);
	}
}
