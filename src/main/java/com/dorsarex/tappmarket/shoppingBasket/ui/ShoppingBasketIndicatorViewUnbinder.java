/*
 * Binds the indicator view's icon, container and count label from the given source at
 * construction. unbind clears those three fields and throws if it is called twice.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.support.v7.widget.AppCompatImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ShoppingBasketIndicatorViewUnbinder<T extends ShoppingBasketIndicatorView> implements Unbinder {
	protected T view;

	public ShoppingBasketIndicatorViewUnbinder(T target, Finder finder, Object source) {
		this.view = target;

		// Each lookup is typed and required, so a missing id or a different view class in the
		// layout fails binding right here.
		target.shoppingBasketItemsCount = finder.findRequiredViewAsType(source, R.id.shopping_basket_items_count, "field 'shoppingBasketItemsCount'", TextView.class);
		target.indicatorContainer = finder.findRequiredViewAsType(source, R.id.shopping_basket_item_container, "field 'indicatorContainer'", FrameLayout.class);
		target.indicatorIcon = finder.findRequiredViewAsType(source, R.id.shopping_basket_icon, "field 'indicatorIcon'", AppCompatImageView.class);
	}

	@Override
	public void unbind() {
		// A null view marks an earlier unbind.
		if (this.view == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.view.shoppingBasketItemsCount = null;
			this.view.indicatorContainer = null;
			this.view.indicatorIcon = null;
			this.view = null;
		}
	}
}
