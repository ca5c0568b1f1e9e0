/*
 * Click listener for category rows that forwards each click to the child view holder's
 * onItemClick. It passes along the selection callback captured at creation and the clicked view.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.view.View;

import com.dorsarex.tappmarket.ui.SelectionCallback;

final class CategoryClickListener implements View.OnClickListener {
  private final SearchCategoriesResultsAdapter.WithChildViewHolder holder;
  /**
   * Never invoked here; it is only handed to the holder on each click.
   */
  private final SelectionCallback listener;

  private CategoryClickListener(SearchCategoriesResultsAdapter.WithChildViewHolder holder, SelectionCallback listener) {
    this.holder = holder;
    this.listener = listener;
  }

  public static View.OnClickListener create(SearchCategoriesResultsAdapter.WithChildViewHolder holder, SelectionCallback listener) {
    return new CategoryClickListener(holder, listener);
  }

  @Override
  public void onClick(View view) {
    holder.onItemClick(listener, view);
  }
}
