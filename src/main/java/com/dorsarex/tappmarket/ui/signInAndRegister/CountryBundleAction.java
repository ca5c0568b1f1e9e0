/*
 * An Rx Action1 that casts each emitted value to CountryBundle and passes it to
 * CountryPresenter.onCountriesLoaded. The presenter uses it as the success callback of its country
 * load.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.models.country.CountryBundle;

import rx.functions.Action1;

final class CountryBundleAction implements Action1 {
  private final CountryPresenter presenter;

  private CountryBundleAction(CountryPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CountryPresenter presenter) {
    return new CountryBundleAction(presenter);
  }

  @Override
  public void call(Object bundle) {
    presenter.onCountriesLoaded(
                                                                (CountryBundle) bundle);
  }
}
