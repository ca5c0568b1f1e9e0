/*
 * Lets an Observable chain be routed through the activity's composeOnMainThread by way of RxJava's
 * compose, using an untyped Transformer.
 */
package com.dorsarex.tappmarket.ui;

import rx.Observable;

final class ActivityObservableTransformer implements Observable.Transformer {
  private final BaseActionBarActivity activity;

  private ActivityObservableTransformer(BaseActionBarActivity activity) {
    this.activity = activity;
  }

  public static Observable.Transformer create(BaseActionBarActivity activity) {
    return new ActivityObservableTransformer(activity);
  }

  @Override public Object call(Object observable) {
    // The raw cast drops element types, so callers get back an untyped Observable.
    return activity.composeOnMainThread((Observable) observable);
  }
}
