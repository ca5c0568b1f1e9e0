/*
 * A stateless singleton predicate for Observable.filter that keeps a CountryConfiguration only
 * when isEnabled() returns true. CountryPresenter uses it to drop disabled countries before they
 * are converted.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.models.country.CountryConfiguration;

import rx.functions.Func1;

final class EnabledCountryFilter implements Func1 {
  private static final EnabledCountryFilter INSTANCE = new EnabledCountryFilter();
  private EnabledCountryFilter() {}

  public static Func1 instance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object configuration) {
    return ((CountryConfiguration) configuration).isEnabled();
  }
}
