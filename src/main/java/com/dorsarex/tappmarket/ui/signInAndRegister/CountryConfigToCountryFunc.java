/*
 * A stateless singleton Func1 that turns a CountryConfiguration into a Country by calling
 * toCountry(). CountryPresenter applies it after the disabled configurations have been filtered
 * out.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.models.country.CountryConfiguration;

import rx.functions.Func1;

final class CountryConfigToCountryFunc implements Func1 {
  private static final CountryConfigToCountryFunc INSTANCE = new CountryConfigToCountryFunc();
  private CountryConfigToCountryFunc() {}

  public static Func1 instance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object configuration) {
    return ((CountryConfiguration) configuration).toCountry();
  }
}
