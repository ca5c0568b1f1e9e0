/*
 * A stateless RxJava Func1, shared as a single instance, that maps a CountryConfiguration to its
 * country code.
 */
package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.models.country.CountryConfiguration;

import rx.functions.Func1;

final class CountryCodeMapper implements Func1 {
    private static final CountryCodeMapper INSTANCE =
            new CountryCodeMapper();

    private CountryCodeMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // A null item throws NullPointerException here: the cast lets null through, but calling
        // getCountryCode on it fails.
        return ((CountryConfiguration) o).getCountryCode();
    }
}
