/*
 * Shared, stateless action that ignores the emitted value and logs one fixed info message under
 * the search_result_activity tag.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.util.Log;

import rx.functions.Action1;

final class ResultsSuccessAction implements Action1 {

  private static final ResultsSuccessAction INSTANCE = new ResultsSuccessAction();

  private ResultsSuccessAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    Log.i("search_result_activity", "Add recent search success");
  }
}
