/*
 * View click listener that forwards every click, with the clicked view, to the fragment's
 * onRetryClicked.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
  private final SearchResultsFragment fragment;

  private RetryClickListener(SearchResultsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SearchResultsFragment fragment) {
    return new RetryClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onRetryClicked(view);
  }
}
