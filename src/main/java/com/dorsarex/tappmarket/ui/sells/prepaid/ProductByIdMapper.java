/*
 * Func1 that maps each emitted product catalog to the result of findProduct for the id given to
 * create. The presenter's snapshot stream uses that result without a null filter.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.catalog.ProductCatalog;

import rx.functions.Func1;

final class ProductByIdMapper implements Func1 {

  private final long categoryId;

  private ProductByIdMapper(final long categoryId) {
    this.categoryId = categoryId;
  }

  public static Func1 create(final long categoryId) {
    return new ProductByIdMapper(
        categoryId
    );
  }

  @Override
  public Object call(final Object catalog) {
    return ((ProductCatalog) catalog).findProduct(
        this.categoryId
    );
  }

}
