/*
 * RxJava action that casts each emitted value to DatePair and delivers it to the fragment's
 * onResultsLoaded; a value of any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;

import rx.functions.Action1;

final class ResultsConsumer implements Action1 {

  private final SearchResultsFragment fragment;

  private ResultsConsumer(SearchResultsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(SearchResultsFragment fragment) {
    return new ResultsConsumer(fragment);
  }

  @Override
  public void call(Object value) {
    fragment.onResultsLoaded((DatePair) value);
  }
}
