/*
 * Hands Butter Knife a ShippableViewHolderBinding for the holder. bind just returns what
 * createUnbinder builds from the same finder, target and source.
 */
package com.dorsarex.tappmarket.ui.categories;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShippableViewHolder_ViewBinder
		implements ViewBinder<ShippableViewHolder> {
	public Unbinder createUnbinder(Finder finder, ShippableViewHolder target, Object source) {
		return new ShippableViewHolderBinding<>(target, finder, source);
	}

	@Override
	public Unbinder bind(Finder finder, ShippableViewHolder target, Object source) {
		return createUnbinder(finder, target, source);
	}
}
