/*
 * Loads the enabled countries together with the detected current country and hands them to an
 * attached SignInContract.View2, along with a default selection. attach stores the view and a
 * preferred country code and starts the load. retry starts the load again, and detach drops the
 * view and cancels the running subscription. Results arrive through LoadStartedAction,
 * CountryBundleAction and ErrorAction, and each callback does nothing while no view is attached.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.models.country.Country;
import com.dorsarex.tappmarket.models.country.CountryBundle;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CountryPresenter implements SignInContract.Presenter {

  private TappMarketService service;
  private Subscription subscription;
  private SignInContract.View2 view;
  private String countryCode;

  public CountryPresenter(TappMarketService service) {
    this.service = service;
  }

  private Country resolveDefaultCountry(String currentCountryCode, String countryCode, List<Country> countryList) {
    // The order of choice is the attached code, then the detected code, then the device locale's
    // country, and a blank value is skipped. For example, an attached "" and a detected "de"
    // select "de". If both are blank and the locale is en_US, the choice is "US".
    String selectedCountryCode = StringUtils.isBlank(countryCode) ? (StringUtils.isBlank(currentCountryCode) ? Locale.getDefault().getCountry() : currentCountryCode) : countryCode;

    Country country;
    for (int index = 0; index < countryList.size(); index++) {
      country = countryList.get(index);
      if (country.getCountryCode().equalsIgnoreCase(selectedCountryCode)) {
        return country;
      }
    }

    // When no code matches, the first country is used. An empty list makes get(0) throw
    // IndexOutOfBoundsException.
    return countryList.get(0);
  }

  private void loadCountries() {
    // doOnSubscribe sits before observeOn, so onLoadStarted runs on the thread that subscribes.
    // Only the success and error callbacks are moved to the main thread.
    subscription = buildCountryBundle()
            .doOnSubscribe(LoadStartedAction.create(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    CountryBundleAction.create(this),
                    ErrorAction.create(this));
  }

  private Observable<CountryBundle> buildCountryBundle() {
    // The list is split into single configurations, the enabled ones are kept and converted, and
    // the results are collected again. toList emits once, when the source completes, so the zip
    // produces at most one bundle.
    return service.listAvailableCountries()
            .flatMap(ObservableFromListFunc.instance())
            .filter(EnabledCountryFilter.instance())
            .map(CountryConfigToCountryFunc.instance())
            .toList()
            .zipWith(service.getCurrentCountry(), CountryBundleZipFunc.instance());
  }

  @Override
  public void detach() {
    view = null;
    // Unsubscribing stops pending callbacks, and the null view guards any callback that has
    // already been queued.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
      subscription = null;
    }
  }

  @Override
  public void attach(SignInContract.View2 view, String countryCode) {
    this.view = view;
    this.countryCode = countryCode;
    loadCountries();
  }

  @Override
  public void retry() {
    loadCountries();
  }

  void onLoadStarted() {
    if (view != null) view.showLoading();
  }

  void onCountriesLoaded(CountryBundle bundle) {
    if (view != null) {
      // The attached countryCode fills the countryCode slot, so it takes priority over the detected
      // country.
      Country country = resolveDefaultCountry(
              bundle.detectedCurrentCountryCode,
              countryCode,
              bundle.availableCountries
      );

      view.showCountries(bundle.availableCountries, country);
    }
  }

  void onLoadError(Throwable throwable) {
    if (view != null) view.showError(throwable);
  }
}
