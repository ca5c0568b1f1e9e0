/*
 * ButterKnife view binding for SearchResultsFragment. The constructor looks up each required view
 * in source by resource id and assigns it to the fragment's matching field. unbind nulls those
 * same fields so the fragment holds no view references afterwards. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time instead of leaving a null field.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SearchResultsFragmentBinding<T extends SearchResultsFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks this binding as already cleared.
   */
  protected T target;

  /**
   * source is where every Finder call searches for views; each string argument names the field so
   * that a failed lookup reports which one is missing.
   */
  public SearchResultsFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
    target.progress_bar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ContentLoadingProgressBar.class);
    target.recyclerViewProducts = finder.findRequiredViewAsType(source, R.id.recycler_view_products, "field 'recyclerViewProducts'", RecyclerView.class);
    target.recyclerViewCategories = finder.findRequiredViewAsType(source, R.id.recycler_view_categories, "field 'recyclerViewCategories'", RecyclerView.class);
    // contentView and categoriesCardView are fetched as plain View with no type check, unlike the
    // typed lookups around them.
    target.contentView = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.tryAgainButton = finder.findRequiredViewAsType(source, R.id.button_try_again, "field 'tryAgainButton'", Button.class);
    target.errorView = finder.findRequiredViewAsType(source, R.id.view_error, "field 'errorView'", RelativeLayout.class);
    target.categoriesCardView = finder.findRequiredView(source, R.id.categories_card, "field 'categoriesCardView'");
    target.queryStringTextView = finder.findRequiredViewAsType(source, R.id.query_string_textview, "field 'queryStringTextView'", TextView.class);
    target.emptyViewMessage = finder.findRequiredViewAsType(source, R.id.text, "field 'emptyViewMessage'", TextView.class);
    target.emptyViewContainer = finder.findRequiredViewAsType(source, R.id.empty_view_container, "field 'emptyViewContainer'", FrameLayout.class);
    target.oneColumnButton = finder.findRequiredViewAsType(source, R.id.one_column, "field 'oneColumnButton'", RadioButton.class);
    target.twoColumnsButton = finder.findRequiredViewAsType(source, R.id.two_columns, "field 'twoColumnsButton'", RadioButton.class);
    target.threeColumnsButton = finder.findRequiredViewAsType(source, R.id.three_columns, "field 'threeColumnsButton'", RadioButton.class);
    target.openSortDialogButton = finder.findRequiredViewAsType(source, R.id.button_open_sort_dialog, "field 'openSortDialogButton'", TextView.class);
    target.foundProductTextView = finder.findRequiredViewAsType(source, R.id.textview_found_product, "field 'foundProductTextView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is cleared here, in the same order; a field added to
    // one list must be added to the other too, or the fragment keeps a stale view reference.
    target.viewAnimator = null;
    target.progress_bar = null;
    target.recyclerViewProducts = null;
    target.recyclerViewCategories = null;
    target.contentView = null;
    target.errorTextView = null;
    target.tryAgainButton = null;
    target.errorView = null;
    target.categoriesCardView = null;
    target.queryStringTextView = null;
    target.emptyViewMessage = null;
    target.emptyViewContainer = null;
    target.oneColumnButton = null;
    target.twoColumnsButton = null;
    target.threeColumnsButton = null;
    target.openSortDialogButton = null;
    target.foundProductTextView = null;

    // Clearing target last is what makes the guard above reject any later unbind call.
    this.target = null;
  }
}
