/*
 * retryWhen handler for the product-info load. It passes the error stream to presenter.refreshes
 * and returns the refresh stream, so the load is resubscribed on each refresh() call.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import rx.Observable;
import rx.functions.Func1;

final class RetryLoadMapper implements Func1 {

  private final PrepaidSellPresenter presenter;

  private RetryLoadMapper(final PrepaidSellPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(final PrepaidSellPresenter presenter) {
    return new RetryLoadMapper(
        presenter
    );
  }

  @Override
  public Object call(final Object errors) {
    return this.presenter.refreshes(
        (Observable) errors
    );
  }

}
