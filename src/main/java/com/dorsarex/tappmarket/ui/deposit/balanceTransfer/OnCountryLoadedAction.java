/*
 * Success handler of loadCountry: casts the value to CountryConfiguration and passes it on, so an
 * attached view can put the country's phone prefix into the hint.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import com.dorsarex.tappmarket.models.country.CountryConfiguration;

import rx.functions.Action1;

final class OnCountryLoadedAction implements Action1 {
  private final BalanceTransferPresenter presenter;

  private OnCountryLoadedAction(BalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BalanceTransferPresenter presenter) {
    return new OnCountryLoadedAction(presenter);
  }

  @Override
  public void call(Object p0) {
    presenter.notifyCountryConfiguration((CountryConfiguration) p0);
  }
}
