/*
 * Stand-in for the Localytics SDK (com.localytics.android), which no package registry serves.
 * It keeps the tagged events and the customer profile in memory instead of sending them, with
 * only the members that the app calls.
 */
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Localytics {

    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<String, String> profile = Collections.synchronizedMap(new HashMap<String, String>());
    private static MessagingListenerV2 messagingListener;

    /** The names of the events tagged so far, oldest first. */
    public static List<String> getTaggedEvents() {
        return new ArrayList<>(events);
    }

    /** The customer profile and dimensions set so far. */
    public static Map<String, String> getProfile() {
        return new HashMap<>(profile);
    }

    /**
     * Does nothing here; the SDK registers its lifecycle callbacks and opens sessions.
     */
    public static void autoIntegrate(Application application) {
    }

    public static void setLocationMonitoringEnabled(boolean enabled) {
    }

    public static void setMessagingListener(MessagingListenerV2 listener) {
        messagingListener = listener;
    }

    public static void tagEvent(String event) {
        events.add(event);
    }

    public static void tagEvent(String event, Map<String, String> attributes) {
        // Attributes are dropped; the SDK uploads them with the event.
        events.add(event);
    }

    public static void tagScreen(String screen) {
        events.add("screen:" + screen);
    }

    public static void tagPurchased(String itemName, String itemId, String itemType, Long itemPrice, Map<String, String> attributes) {
        // Only a fixed name is kept; item, price and attributes are dropped.
        events.add("purchased");
    }

    public static void tagAddedToCart(String itemName, String itemId, String itemType, Long itemPrice, Map<String, String> attributes) {
        events.add("added-to-cart");
    }

    public static void tagStartedCheckout(Long totalPrice, Long itemCount, Map<String, String> attributes) {
        events.add("started-checkout");
    }

    public static void tagCompletedCheckout(Long totalPrice, Long itemCount, Map<String, String> attributes) {
        events.add("completed-checkout");
    }

    public static void tagContentViewed(String contentName, String contentId, String contentType, Map<String, String> attributes) {
        events.add("content-viewed");
    }

    public static void tagSearched(String queryText, String contentType, Long resultCount, Map<String, String> attributes) {
        events.add("searched");
    }

    public static void tagShared(String contentName, String contentId, String contentType, String methodName, Map<String, String> attributes) {
        events.add("shared");
    }

    public static void tagCustomerLoggedIn(Customer customer, String methodName, Map<String, String> attributes) {
        events.add("customer-logged-in");
        customer.saveTo(profile);
    }

    public static void tagCustomerRegistered(Customer customer, String methodName, Map<String, String> attributes) {
        events.add("customer-registered");
        customer.saveTo(profile);
    }

    public static void tagCustomerLoggedOut(Map<String, String> attributes) {
        events.add("customer-logged-out");
        profile.clear();
    }

    public static void tagPushReceivedEvent(Bundle data) {
        events.add("push-received");
    }

    public static boolean displayPushNotification(Bundle data) {
        // Shows nothing here; the answer only tells whether a listener is set, not whether a
        // notification was shown.
        return messagingListener != null;
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    /**
     * No registration happens here, so no push token is requested.
     */
    public static void registerPush(String senderId) {
    }

    public static void setPushRegistrationId(String registrationId) {
        profile.put("push-registration-id", registrationId);
    }

    public static void setCustomDimension(int dimension, String value) {
        profile.put("dimension-" + dimension, value);
    }

    public static void setCustomerId(String customerId) {
        profile.put("customer-id", customerId);
    }

    public static void setCustomerEmail(String email) {
        profile.put("email", email);
    }

    public static void setCustomerFullName(String fullName) {
        profile.put("full-name", fullName);
    }

    public static void setProfileAttribute(String attribute, String value) {
        profile.put(attribute, value);
    }
}
