/*
 * Sends PIN events to the analytics tracker through static methods, so callers need no instance.
 * The private constructor keeps the class from being built.
 */
package com.dorsarex.tappmarket.pinCode;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.TappMarketApplication;

/**
 * Reports a finished PIN flow to analytics: creating a PIN turns the PIN lock on, changing it is a
 * change, and the unlock flow is what Settings runs before turning the PIN lock off.
 */
final class IntentHandler {

    private IntentHandler() {
    }

    /**
     * The tracker is looked up on each call and not cached, so every event goes to the tracker the
     * application component holds at that moment.
     */
    private static AnalyticsTracker tracker() {
        return TappMarketApplication.getComponent().getAnalyticsTracker();
    }

    static void onPinCreated() {
        tracker().pushPinEnabled();
    }

    static void onPinChanged() {
        tracker().pushPinChanged();
    }

    static void onPinUnlocked() {
        tracker().pushPinDisabled();
    }
}
