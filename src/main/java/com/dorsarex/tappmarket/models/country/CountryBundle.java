/*
 * Serializable pair of the selectable countries and the code of the detected current country.
 */
package com.dorsarex.tappmarket.models.country;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class CountryBundle implements Serializable {
    public final List<Country> availableCountries;
    public final String detectedCurrentCountryCode;

    /**
     * Only the code is copied from the configuration, so passing a null configuration throws
     * NullPointerException here.
     */
    public CountryBundle(List<Country> availableCountries, CountryConfiguration currentCountryConfig) {
        this.availableCountries = availableCountries;
        this.detectedCurrentCountryCode = currentCountryConfig.getCountryCode();
    }
}
