/*
 * Pairs a presenter with a view. The presenter is attached with a country code, and can be
 * detached and retried. The view shows loading, a country list with a default country, or an
 * error.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.models.country.Country;

import java.util.List;

public interface SignInContract {

  interface View2 {
    void showLoading();

    void showCountries(List<Country> countryList, Country defaultCountry);

    void showError(Throwable throwable);
  }

  interface Presenter {
    void attach(View2 view, String countryCode);

    void detach();

    void retry();
  }
}
