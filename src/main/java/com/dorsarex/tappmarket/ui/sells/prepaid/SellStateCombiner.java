/*
 * Shared stateless Func3 used by observeProductInfo. combineLatest calls it with the latest
 * product, user and category, and it packs them in that order into a PurchaseSnapshot, passing
 * nulls through unchanged.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func3;

final class SellStateCombiner implements Func3 {

  private static final SellStateCombiner INSTANCE = new SellStateCombiner();

  private SellStateCombiner() {
  }

  public static Func3 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(final Object productObservable, final Object user, final Object productCategory) {
    return new PrepaidContract.PurchaseSnapshot(
        (Product) productObservable,
        (User) user,
        (ProductCategory) productCategory
    );
  }

}
