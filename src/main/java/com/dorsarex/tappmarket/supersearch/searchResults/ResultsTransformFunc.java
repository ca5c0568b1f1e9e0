/*
 * RxJava Func1 that casts each value to SearchResultsData and returns whatever the fragment's
 * toUserPair builds from it.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import rx.functions.Func1;

final class ResultsTransformFunc implements Func1 {

  private final SearchResultsFragment fragment;

  private ResultsTransformFunc(SearchResultsFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(SearchResultsFragment fragment) {
    return new ResultsTransformFunc(fragment);
  }

  @Override
  public Object call(Object value) {
    return fragment.toUserPair((SearchResultsData) value);
  }
}
