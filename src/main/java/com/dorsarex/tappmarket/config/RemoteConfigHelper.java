/*
 * Answers feature-availability questions from a user's agent status and country code, and from a
 * Firebase Remote Config boolean chosen per country. observeFlag fetches remote values and
 * activates them when the fetch succeeds. It then emits the country's cart flag through a
 * BehaviorSubject, so a late subscriber still receives the value. The User-based checks return
 * false for a null user, and the country checks delegate to CountryUtils.
 */
package com.dorsarex.tappmarket.config;

import android.util.Log;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.util.CountryUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class RemoteConfigHelper {

    private static boolean isCartFlagEnabled(com.google.firebase.remoteconfig.FirebaseRemoteConfig config, String countryCode) {
        // A null countryCode throws NullPointerException from the String switch. Any code other
        // than the four listed yields false without reading config.
        switch (countryCode) {
            case "ID":
                return config.getBoolean("cart_id");
            case "VN":
                return config.getBoolean("cart_vn");
            case "PH":
                return config.getBoolean("cart_ph");
            case "TH":
                return config.getBoolean("cart_th");
            default:
                return false;
        }
    }

    public static boolean isAgentInEnabledCountry(final User user) {
        return user != null && user.isAgent() && CountryUtils.isVietnam(user.country);
    }

    /**
     * When override is false, only agents for whom CountryUtils.isIndonesia is false pass. When it
     * is true, every agent passes.
     */
    public static boolean isAgentWithOverride(final User user, final boolean override) {
        return user != null &&
                user.isAgent() &&
                (override || !CountryUtils.isIndonesia(user.country));
    }

    public static boolean isSupportedCountry(final String countryCode) {
        return CountryUtils.isIndonesia(countryCode) ||
                CountryUtils.isVietnam(countryCode) ||
                CountryUtils.isPhilippines(countryCode);
    }

    public static Observable<Boolean> observeFlag(String countryCode) {
        final BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        final com.google.firebase.remoteconfig.FirebaseRemoteConfig instance = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        instance.setDefaults(R.xml.remote_configuration);
        // The argument is the cache expiration in seconds, so values fetched within the last two
        // hours are reused instead of fetched again.
        instance.fetch(7200L)
                .addOnCompleteListener((task) -> {
                    if (task.isSuccessful()) {
                        instance.activateFetched();
                    } else {
                        Log.e("Firebase Remote Config", "Fetch exception: ", task.getException());
                    }
                    // This runs after a failed fetch too, so the flag then comes from previously
                    // activated values or the XML defaults set above.
                    final boolean enabled = isCartFlagEnabled(instance, countryCode);
                    subject.onNext(enabled);
                });

        // Each call creates its own subject and starts its own fetch. The observable emits once
        // and is never completed.
        return subject.asObservable();
    }

    public static boolean isEligibleUser(final User user) {
        return user != null && (CountryUtils.isIndonesia(user.country) || CountryUtils.isPhilippines(user.country));
    }
}
