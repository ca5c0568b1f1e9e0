/*
 * Serializable country entry pairing a code with two ints used as a name resource and a flag
 * resource. The package-private constructor means instances are built inside this package, as
 * CountryConfiguration.toCountry does.
 */
package com.dorsarex.tappmarket.models.country;

import java.io.Serializable;

public class Country implements Serializable {
    private final String countryCode;
    private final int localizedCountryName;
    private final int flagResId;

    Country(String countryCode, int localizedCountryName, int flagResId) {
        this.countryCode = countryCode;
        this.localizedCountryName = localizedCountryName;
        this.flagResId = flagResId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int name() {
        return localizedCountryName;
    }

    public int flag() {
        return flagResId;
    }


}
