/*
 * Shared, stateless error action that logs the Throwable's localized message at debug level under
 * the fragment tag; a null message becomes the text null.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.util.Log;

import rx.functions.Action1;

final class ResultsFragmentErrorAction implements Action1 {

  private static final ResultsFragmentErrorAction INSTANCE = new ResultsFragmentErrorAction();

  private ResultsFragmentErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    Log.d("SearchResultsFragment", String.valueOf(((Throwable) value).getLocalizedMessage()));
  }
}
