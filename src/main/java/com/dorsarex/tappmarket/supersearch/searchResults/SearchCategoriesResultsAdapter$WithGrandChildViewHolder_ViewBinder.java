/*
 * Implements butterknife's ViewBinder for WithGrandChildViewHolder. It builds a
 * WithGrandChildViewHolderBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchCategoriesResultsAdapter$WithGrandChildViewHolder_ViewBinder implements ViewBinder<SearchCategoriesResultsAdapter.WithGrandChildViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchCategoriesResultsAdapter.WithGrandChildViewHolder target,
      Object source) {
    return new WithGrandChildViewHolderBinding<>(target, finder, source);
  }
}
