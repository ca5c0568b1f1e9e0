/*
 * Click listener for grandchild category rows. Each click calls the grandchild view holder's
 * onItemClick with the selection callback captured at creation and the clicked view.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.view.View;

import com.dorsarex.tappmarket.ui.SelectionCallback;

final class GrandChildClickListener implements View.OnClickListener {

  private final SearchCategoriesResultsAdapter.WithGrandChildViewHolder holder;
  /**
   * Never called here; it is only passed to the holder, which reports the selection through it.
   */
  private final SelectionCallback listener;

  private GrandChildClickListener(SearchCategoriesResultsAdapter.WithGrandChildViewHolder holder, SelectionCallback listener) {
    this.holder = holder;
    this.listener = listener;
  }

  public static View.OnClickListener create(SearchCategoriesResultsAdapter.WithGrandChildViewHolder holder, SelectionCallback listener) {
    return new GrandChildClickListener(holder, listener);
  }

  @Override
  public void onClick(View v) {
    holder.onItemClick(listener, v);
  }
}
