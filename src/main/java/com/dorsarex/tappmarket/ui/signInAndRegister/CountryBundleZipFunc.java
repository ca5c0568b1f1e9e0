/*
 * A stateless singleton Func2 that combines a country list and a CountryConfiguration into one
 * CountryBundle. CountryPresenter passes it to zipWith to join the enabled countries with the
 * current-country result.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.models.country.CountryBundle;
import com.dorsarex.tappmarket.models.country.CountryConfiguration;

import java.util.List;

import rx.functions.Func2;

final class CountryBundleZipFunc implements Func2 {
  private static final CountryBundleZipFunc INSTANCE = new CountryBundleZipFunc();
  private CountryBundleZipFunc() {}

  public static Func2 instance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object countries, Object currentCountry) {
    // The casts are unchecked, and the list's elements are not examined here.
    return new CountryBundle((List) countries,
                                                   (CountryConfiguration) currentCountry);
  }
}
