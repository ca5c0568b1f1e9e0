/*
 * A shared, stateless Func1 that passes a country code string to RemoteConfigHelper.observeFlag
 * and returns its result.
 */
package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.config.RemoteConfigHelper;

import rx.functions.Func1;

final class StringMapper implements Func1 {
    private static final StringMapper INSTANCE =
            new StringMapper();

    private StringMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object countryCode) {
        // The cast accepts null, so a null code reaches observeFlag unchanged.
        return RemoteConfigHelper.observeFlag((String) countryCode);
    }
}
