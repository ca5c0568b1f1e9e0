/*
 * SelectionCallback whose onIndexSelected passes the chosen index unchanged to the fragment's
 * onEntryClick, so the fragment handles every selection.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import com.dorsarex.tappmarket.ui.SelectionCallback;

final class ColumnCountChangeListener implements SelectionCallback {

  private final SearchResultsFragment fragment;

  private ColumnCountChangeListener(SearchResultsFragment fragment) {
    this.fragment = fragment;
  }

  public static SelectionCallback create(SearchResultsFragment fragment) {
    return new ColumnCountChangeListener(fragment);
  }

  @Override
  public void onIndexSelected(int index) {
    fragment.onEntryClick(index);
  }
}
