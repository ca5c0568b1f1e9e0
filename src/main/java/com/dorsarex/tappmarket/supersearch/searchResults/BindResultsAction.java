/*
 * Adapts an RxJava Action1 so that each emitted value is cast to ProductCatalog and passed, with
 * the stored argument, to the fragment's openCategory.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import com.dorsarex.tappmarket.catalog.ProductCatalog;

import rx.functions.Action1;

final class BindResultsAction implements Action1 {

  private final SearchResultsFragment fragment;
  /**
   * Captured once in create and passed unchanged as the first openCategory argument on every call.
   */
  private final Object argument;

  private BindResultsAction(SearchResultsFragment fragment, Object argument) {
    this.fragment = fragment;
    this.argument = argument;
  }

  public static Action1 create(SearchResultsFragment fragment, Object argument) {
    return new BindResultsAction(fragment, argument);
  }

  @Override
  public void call(Object value) {
    fragment.openCategory(argument, (ProductCatalog) value);
  }
}
