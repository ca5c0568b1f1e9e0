/*
 * Butter Knife binding that looks up six views in the given source by resource ID and writes them
 * into a SearchActivity's fields, then sets those fields back to null on unbind. The target is
 * held between the two calls and cleared by unbind, so a second unbind throws.
 */
package com.dorsarex.tappmarket.supersearch;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

public class SearchActivityViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivityViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups throw when a view is absent, and the quoted field description goes into
    // that error.
    target.searchResultsRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_search_results, "field 'searchResultsRecyclerView'", RecyclerView.class);
    target.searchTitleTextView = finder.findRequiredViewAsType(source, R.id.textview_search_title, "field 'searchTitleTextView'", TappTextView.class);
    target.searchQueryEditText = finder.findRequiredViewAsType(source, R.id.edittext_search_query, "field 'searchQueryEditText'", EditText.class);
    // These two are bound as plain View, so no type cast is checked.
    target.clearSearchInputButton = finder.findRequiredView(source, R.id.button_clear_text, "field 'clearSearchInputButton'");
    target.getContactButton = finder.findRequiredView(source, R.id.button_get_contact, "field 'getContactButton'");
    target.buttonViewAnimator = finder.findRequiredViewAsType(source, R.id.viewanimator_buttons, "field 'buttonViewAnimator'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchResultsRecyclerView = null;
    target.searchTitleTextView = null;
    target.searchQueryEditText = null;
    target.clearSearchInputButton = null;
    target.getContactButton = null;
    target.buttonViewAnimator = null;

    this.target = null;
  }
}
