/*
 * Implements butterknife's ViewBinder for WithChildViewHolder. It builds a
 * WithChildViewHolderBinding from the target, finder and source and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchCategoriesResultsAdapter$WithChildViewHolder_ViewBinder implements ViewBinder<SearchCategoriesResultsAdapter.WithChildViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchCategoriesResultsAdapter.WithChildViewHolder target,
      Object source) {
    return new WithChildViewHolderBinding<>(target, finder, source);
  }
}
