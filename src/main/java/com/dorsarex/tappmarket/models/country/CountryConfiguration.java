/*
 * Per-country settings held as one read-only object: code, default timezone, phone prefix,
 * currency, default locale, localization, a network depth limit and an enabled flag. Every value
 * is fixed at construction and exposed by a getter. toCountry derives the smaller Country model
 * that CountryBundle lists.
 */
package com.dorsarex.tappmarket.models.country;

import com.dorsarex.tappmarket.util.CountryUtils;

@SuppressWarnings("unused")
public class CountryConfiguration {
    private final String countryCode;
    private final String defaultTimezone;
    private final String phoneNumberPrefix;
    private final String currency;
    private final String defaultLocale;
    private final String localization;
    /**
     * This int limit is passed through unchanged; no range check is made here.
     */
    private final int maxNetworkDepth;
    private final boolean enabled;

    public CountryConfiguration(String countryCode, String defaultTimezone, String phoneNumberPrefix, String currency, String defaultLocale, String localization, int maxNetworkDepth, boolean enabled) {
        this.countryCode = countryCode;
        this.defaultTimezone = defaultTimezone;
        this.phoneNumberPrefix = phoneNumberPrefix;
        this.currency = currency;
        this.defaultLocale = defaultLocale;
        this.localization = localization;
        this.maxNetworkDepth = maxNetworkDepth;
        this.enabled = enabled;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDefaultLocale() {
        return defaultLocale;
    }

    public String getDefaultTimezone() {
        return defaultTimezone;
    }

    public String getLocalization() {
        return localization;
    }

    public int getMaxNetworkDepth() {
        return maxNetworkDepth;
    }

    public String getPhoneNumberPrefix() {
        return phoneNumberPrefix;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Looks up the name and flag resource ints through CountryUtils by country code and builds a
     * Country from them. How an unknown or null code is handled depends entirely on CountryUtils.
     */
    public Country toCountry() {
        return new Country(countryCode, CountryUtils.getCountryNameRes(countryCode), CountryUtils.getCountryFlagRes(countryCode));
    }
}
