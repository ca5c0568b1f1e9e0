/*
 * Rx action that hands each emitted basket product to the presenter.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;

import rx.functions.Action1;

/**
 * Puts each reloaded product back into the basket in place of its old entry.
 */
final class BasketProductAction implements Action1<ShoppingBasketProduct> {
  private final OrderStatusPresenter presenter;

  private BasketProductAction(OrderStatusPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(ShoppingBasketProduct product) {
    // All the work happens in presenter.removeProduct. This class holds only the presenter
    // reference, so the presenter lives as long as the subscription keeps this action.
    presenter.removeProduct(product);
  }

  public static Action1<ShoppingBasketProduct> create(OrderStatusPresenter presenter) {
    return new BasketProductAction(presenter);
  }
}
