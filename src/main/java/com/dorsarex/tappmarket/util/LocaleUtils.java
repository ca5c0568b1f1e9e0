/*
 * Draws on two locale sources. getLocale reads a context's resource configuration, while the other
 * methods read the JVM default locale. formatLocale is the only formatting rule, and
 * currentLocale, defaultLocale and getLocaleCode all return the same string. getLanguageCode gives
 * the bare language, without the country.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * The user's locale as the app and the API use it. The API takes locales as language and country
 * joined by a dash, e.g. "en-US" or "in-ID".
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * The locale of the app's resources for the given context.
     */
    @SuppressWarnings("deprecation")
    public static Locale getLocale(Context context) {
        // From API 24 the configuration holds a locale list, whose first entry is the primary
        // locale. Older versions expose only the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /**
     * Formats a locale for the API, e.g. "en-US"; a locale without a country gives the language
     * alone.
     */
    public static String formatLocale(Locale locale) {
        String country = locale.getCountry();
        // getCountry returns an empty string when the locale has no country, so a language-only
        // locale gives just its language, with no trailing dash.
        if (country == null || country.isEmpty()) {
            return locale.getLanguage();
        }
        return locale.getLanguage() + "-" + country;
    }

    /**
     * The device's current locale, formatted for the API.
     */
    public static String currentLocale() {
        // Reads the default locale on each call, so a change of device language shows up on the
        // next call.
        return formatLocale(Locale.getDefault());
    }

    /**
     * The locale sent with a new registration: the device's current one.
     */
    public static String defaultLocale() {
        return currentLocale();
    }

    public static String getLocaleCode() {
        return currentLocale();
    }

    /**
     * The device's language, e.g. "en" or "in".
     */
    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }
}
