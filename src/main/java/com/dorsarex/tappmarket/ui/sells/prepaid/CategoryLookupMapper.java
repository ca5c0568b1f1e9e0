/*
 * Func1 that turns each emitted product catalog into the result of findCategoryOfProduct for the
 * id captured by create. The presenter uses it to build the product snapshot.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.catalog.ProductCatalog;

import rx.functions.Func1;

final class CategoryLookupMapper implements Func1 {

  private final long categoryId;

  private CategoryLookupMapper(final long categoryId) {
    this.categoryId = categoryId;
  }

  public static Func1 create(final long categoryId) {
    return new CategoryLookupMapper(
        categoryId
    );
  }

  @Override
  public Object call(final Object catalog) {
    return ((ProductCatalog) catalog).findCategoryOfProduct(
        this.categoryId
    );
  }

}
