/*
 * Implements butterknife's ViewBinder for SearchResultsFragment. It returns a
 * SearchResultsFragmentBinding built from the target, finder and source.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultsFragment_ViewBinder implements ViewBinder<SearchResultsFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchResultsFragment target, Object source) {
    return new SearchResultsFragmentBinding<>(target, finder, source);
  }
}
