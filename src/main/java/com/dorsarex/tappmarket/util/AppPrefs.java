/*
 * Reads and writes four one-time flags in a private SharedPreferences file, fetched from the given
 * Context on every call. Three flags read true until their clear method stores false. The
 * onboarding flag is stored inverted: it defaults to false and is negated on read, so every
 * pending check starts out true.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Application-level global preferences, accessed through a single shared instance.
 */
public final class AppPrefs {
    public static AppPrefs instance = new AppPrefs();

    private AppPrefs() {
    }

    private SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the file to this app, and every Context of the app resolves the same
        // name to the same file.
        return context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
    }

    public boolean isLocationFirstTime(Context context) {
        return prefs(context).getBoolean("SHARED_PREFS_LOCATION_FIRST_TIME", true);
    }

    public void clearLocationFirstTime(Context context) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after already sees false.
        prefs(context).edit().putBoolean("SHARED_PREFS_LOCATION_FIRST_TIME", false).apply();
    }

    public boolean isServicesDialogPending(Context context) {
        return prefs(context).getBoolean("SHARED_PREFS_SERVICES_DIALOG", true);
    }

    public void clearServicesDialog(Context context) {
        prefs(context).edit().putBoolean("SHARED_PREFS_SERVICES_DIALOG", false).apply();
    }

    public boolean isOnboardingPending(Context context) {
        // Negated because the stored key records that onboarding was shown, and it defaults to
        // false when absent.
        return !prefs(context).getBoolean("SP_KEY_ONBOARDING_SHOWED", false);
    }

    public void markOnboardingShowed(Context context) {
        prefs(context).edit().putBoolean("SP_KEY_ONBOARDING_SHOWED", true).apply();
    }

    public boolean isDrawerToggleHintPending(Context context) {
        // A stored true means the hint is still pending, and an absent key also reads true.
        return prefs(context).getBoolean("KEY_DRAWER_TOGGLE_HINT_SHOWN", true);
    }

    public void clearDrawerToggleHint(Context context) {
        prefs(context).edit().putBoolean("KEY_DRAWER_TOGGLE_HINT_SHOWN", false).apply();
    }
}
