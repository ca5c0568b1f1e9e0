/*
 * View click listener that forwards every click, with the clicked view, to the fragment's
 * onSortClick, holding the fragment for its whole lifetime.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.view.View;

final class ColumnsClickListener implements View.OnClickListener {

  private final SearchResultsFragment fragment;

  private ColumnsClickListener(SearchResultsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SearchResultsFragment fragment) {
    return new ColumnsClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onSortClick(view);
  }
}
