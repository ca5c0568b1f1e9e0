/*
 * Shared, stateless error action that logs the Throwable's localized message at error level;
 * String.valueOf turns a null message into the text null.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.util.Log;

import rx.functions.Action1;

final class ResultsErrorAction implements Action1 {

  private static final ResultsErrorAction INSTANCE = new ResultsErrorAction();

  private ResultsErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    Log.e("search_result_activity", String.valueOf(((Throwable) value).getLocalizedMessage()));
  }
}
