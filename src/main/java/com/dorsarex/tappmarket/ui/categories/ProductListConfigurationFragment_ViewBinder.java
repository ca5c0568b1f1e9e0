/*
 * Gives Butter Knife a ProductListConfigurationFragmentUnbinder for the fragment. bind delegates
 * to createUnbinder, so the view lookups run when bind is called, and the returned object is what
 * later clears them.
 */
package com.dorsarex.tappmarket.ui.categories;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductListConfigurationFragment_ViewBinder
		implements ViewBinder<ProductListConfigurationFragment> {
	public Unbinder createUnbinder(Finder finder, ProductListConfigurationFragment target,
			Object source) {
		return new ProductListConfigurationFragmentUnbinder<>(target, finder, source);
	}

	@Override
	public Unbinder bind(Finder finder, ProductListConfigurationFragment target, Object source) {
		return createUnbinder(finder, target, source);
	}
}
