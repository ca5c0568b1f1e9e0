/*
 * flatMap function for loadSummary that turns each basket product into the service's observable
 * for its physical product, through the presenter's fetchPhysicalProduct.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;

import rx.Observable;
import rx.functions.Func1;

final class PhysicalProductLoader implements Func1<ShoppingBasketProduct, Observable<ShippableProduct>> {
	private final OrderStatusPresenter presenter;

	private PhysicalProductLoader(OrderStatusPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public Observable<ShippableProduct> call(ShoppingBasketProduct product) {
		// fetchPhysicalProduct returns a raw Observable, so the compiler does not check the
		// element type here.
		return presenter.fetchPhysicalProduct(product);
	}

	public static Func1<ShoppingBasketProduct, Observable<ShippableProduct>> create(
		OrderStatusPresenter presenter) {
		return new PhysicalProductLoader(presenter);
	}
}
