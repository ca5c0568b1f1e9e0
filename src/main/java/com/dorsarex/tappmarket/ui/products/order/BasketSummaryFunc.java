/*
 * Adapts the presenter's createSummary to an RxJava Func1, so loadSummary can map its filtered
 * product list to a BasketSummary. Each call delegates to the presenter captured at creation.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.ui.products.order.OrderStatusPresenter.BasketSummary;

import java.util.List;

import rx.functions.Func1;

final class BasketSummaryFunc implements Func1<List<ShoppingBasketProduct>, BasketSummary> {
	private final OrderStatusPresenter presenter;

	private BasketSummaryFunc(OrderStatusPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public BasketSummary call(List<ShoppingBasketProduct> products) {
		return presenter.createSummary(products);
	}

	/**
	 * Builds a new function on every call, bound to the given presenter.
	 */
	public static Func1<List<ShoppingBasketProduct>, BasketSummary> create(OrderStatusPresenter presenter) {
		return new BasketSummaryFunc(presenter);
	}
}
