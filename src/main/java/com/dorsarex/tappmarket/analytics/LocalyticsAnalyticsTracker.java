/*
 * Implements AnalyticsTracker on the Localytics SDK by extending the Localytics class and calling
 * its tagging and profile methods directly. The constructor auto-integrates the SDK with the
 * Application, turns on location monitoring and installs a messaging listener that decides which
 * pushes and in-app messages appear and how notifications look. Most event methods build a String
 * map, usually seeded with the user id by buildUserParams, and pass it to tagEvent or a typed call
 * such as tagStartedCheckout; purchases, screen views and user properties go through private
 * helpers. Debug messages reach Logcat only while debugEnabled is true.
 */
package com.dorsarex.tappmarket.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.localytics.android.Customer;
import com.localytics.android.InAppCampaign;
import com.localytics.android.InAppConfiguration;
import com.localytics.android.Localytics;
import com.localytics.android.MessagingListenerV2;
import com.localytics.android.PlacesCampaign;
import com.localytics.android.PushCampaign;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.balanceTransfer.PendingBalanceTransfer;
import com.dorsarex.tappmarket.models.map.AgentLocationHistoryItem;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.InvitationResponse;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.push.GcmPushListenerService;
import com.dorsarex.tappmarket.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class LocalyticsAnalyticsTracker extends Localytics implements AnalyticsTracker {
    /**
     * Read only by logDebug; it starts false and no method of this class sets it.
     */
    private boolean debugEnabled = false;

    /**
     * The application is also captured by the listener below, which needs its context each time a
     * notification is styled.
     */
    public LocalyticsAnalyticsTracker(final Application application) {
        super();
        // Lets the SDK follow the application's activity lifecycle, so this constructor must
        // receive the Application rather than an activity.
        autoIntegrate(application);
        setLocationMonitoringEnabled(true);
        // Listener callbacks decide per campaign whether Localytics may show a message and may
        // restyle the notification builder before display.
        setMessagingListener(new MessagingListenerV2() {
            @Override
            public boolean localyticsShouldShowPushNotification(PushCampaign campaign) {
                // Every ordinary push campaign is allowed to appear.
                return true;
            }

            @Override
            public NotificationCompat.Builder localyticsWillShowPushNotification(NotificationCompat.Builder builder, PushCampaign campaign) {
                // Push notifications use the app's notification icon and the tapp_red color,
                // resolved from the application context on every notification.
                return builder
                        .setSmallIcon(GcmPushListenerService.getNotificationIcon())
                        .setColor(ContextCompat.getColor(application.getApplicationContext(), R.color.tapp_red));
            }

            @Override
            public boolean localyticsShouldDelaySessionStartInAppMessages() {
                // Returning false lets in-app messages appear as soon as a session starts instead
                // of waiting.
                return false;
            }

            @Override
            public boolean localyticsShouldShowInAppMessage(InAppCampaign campaign) {
                // Every in-app campaign is allowed, and the configuration below is returned
                // unchanged, so the SDK's own layout is used.
                return true;
            }

            @Override
            public InAppConfiguration localyticsWillDisplayInAppMessage(InAppCampaign campaign, InAppConfiguration inAppConfiguration) {
                return inAppConfiguration;
            }

            @Override
            public boolean localyticsShouldShowPlacesPushNotification(PlacesCampaign placesCampaign) {
                // Places (geofence) push notifications are always suppressed, so the styling in
                // the next callback only matters if this starts returning true.
                return false;
            }

            @Override
            public NotificationCompat.Builder localyticsWillShowPlacesPushNotification(NotificationCompat.Builder builder, PlacesCampaign placesCampaign) {
                return builder
                        .setSmallIcon(GcmPushListenerService.getNotificationIcon())
                        .setColor(ContextCompat.getColor(application.getApplicationContext(), R.color.tapp_red));
            }

            // The four no-argument lifecycle callbacks are required by MessagingListenerV2 and do
            // nothing here.
            @Override
            public void localyticsWillDisplayInAppMessage() {
            }

            @Override
            public void localyticsDidDisplayInAppMessage() {
            }

            @Override
            public void localyticsWillDismissInAppMessage() {
            }

            @Override
            public void localyticsDidDismissInAppMessage() {
            }
        });
    }

    /**
     * Builds a new SimpleDateFormat on every call; that class is not thread-safe, so a shared
     * instance would need locking. The output is day, month and four-digit year joined by hyphens,
     * with Locale.US keeping the digits Western.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date);
    }

    /**
     * A null product tags nothing at all. With a null user the purchase is still tagged, but
     * without user-id, user-type or the fast-buy flag.
     */
    private void trackPurchaseEvent(User user, Product product, boolean fastBuy) {
        if (product != null) {
            Map<String, String> params = new HashMap<>();
            if (user != null) {
                params.put("user-id", String.valueOf(user.userId));
                params.put("user-type", UserAnalyticsHelper.getUserType(user));
                params.put("fast-buy", fastBuy ? "true" : "false");
            }
            // The product details serve as the item name and the type as the category; the cast to
            // long drops any fractional part of the price.
            this.tagPurchased(
                    product.details,
                    String.valueOf(product.productId),
                    product.type,
                    (long) product.price,
                    params
            );
            logDebug("Purchased");
        }
    }

    // Maps a screen class name to its display name when no screen name is given
    private String resolveScreenName(String screenName, String dynamicClassName) {
        // An explicit screen name always wins; the class name is only consulted when screenName is
        // null, and switching on a null string throws NullPointerException, so className must then
        // be non-null.
        if (screenName == null) {
            switch (dynamicClassName) {
                case "HomeActivity":
                    return "Home";
                case "FastBuyActivity":
                    return "Fast Buy";
                case "MyLocationOnMapPickerActivity":
                    return "My Location Map Picker";
                case "MyLocationSetupActivity":
                    return "My Location Setup";
                case "NotificationDetailActivity":
                    return "Notification Detail";
                case "SupportMessageActivity":
                    return "Support Message";
                case "OrderStatusActivity":
                    return "Order Status";
                case "ImageViewerActivity":
                    return "Image Viewer";
                case "ProductCatalogFragment":
                    return "Products Tab";
                case "TopPicksFragment":
                    return "Top Picks Tab";
                case "CreateEditNetworkFragment":
                    return "Create Network";
                case "JoinNetworkFragment":
                    return "Join Network";
                case "BillOverviewFragment":
                    return "Bill Overview";
                case "BillsSelectionFragment":
                    return "Bill Selection";
                case "BalanceDepositFragment":
                    return "Deposit Tab";
                case "BalanceTransferFragment":
                    return "Transfer Tab";
                case "RedeemPromoCodeFragment":
                    return "Promo Code Tab";
                case "RegisterFragment":
                    return "Register";
                case "SignInFragment":
                    return "Sign In";
                // Class names missing from the table are tracked under their raw class name
                // instead of being dropped.
                default:
                    return dynamicClassName;
            }
        } else {
            return screenName;
        }
    }

    /**
     * Returns a fresh mutable map each call so callers can add their own keys without affecting
     * other events.
     */
    private Map<String, String> buildUserParams(long userId) {
        Map<String, String> params = new HashMap<>();
        params.put("user-id", String.valueOf(userId));
        return params;
    }

    private void setUserCustomDimension(User user) {
        String role = UserAnalyticsHelper.getUserType(user);
        // Custom dimension 0 holds the user role, and setUserProperties writes it even for a null
        // user.
        setCustomDimension(0, role);
        logDebug(role);
    }

    private void trackScreen(String screenName) {
        // Blank or null names are ignored, so an unmapped empty class name produces no screen
        // event.
        if (!StringUtils.isBlank(screenName)) {
            this.tagScreen(screenName);
            logDebug("Screen Tracked " + screenName);
        }
    }

    private void logDebug(String message) {
        if (debugEnabled) Log.d("Localytics", message);
    }

    @Override
    public void pushOnboardingDisplayed() {
        tagEvent("onboarding_displayed");
    }

    @Override
    public void pushBalanceAudit(long userId) {
        // Only the user id is sent with a balance audit.
        tagEvent("balance-audit", buildUserParams(userId));
    }

    @Override
    public void pushStartedCheckout(long totalPrice, long itemCount, long userId) {
        // The user map is the attribute set; price and count go in the SDK's dedicated checkout
        // arguments.
        Map<String, String> params = buildUserParams(userId);
        tagStartedCheckout(totalPrice, itemCount, params);
        logDebug("Start Checkout Total Price: " + totalPrice + " Item Count:" + itemCount);
    }

    @Override
    public void pushCompletedCheckout(long totalPrice, long itemCount, long userId, String productName) {
        Map<String, String> params = buildUserParams(userId);
        // Unlike other optional values, a null productName is still put into the map.
        params.put("product-name", productName);
        tagCompletedCheckout(totalPrice, itemCount, params);
        logDebug("Completed Checkout Total Price: " + totalPrice + " Item Count:" + itemCount);
    }

    @Override
    public void pushQrScan(long userId, String consumerId, long productId) {
        Map<String, String> params = buildUserParams(userId);
        // consumerId is optional and omitted when null, while the product id is always sent, so 0
        // is sent as "0".
        if (consumerId != null) {
            params.put("consumer-id", consumerId);
        }
        params.put("product-id", String.valueOf(productId));
        tagEvent("qr-scan", params);
    }

    @Override
    public void handleNewIntent(Activity activity, Intent intent) {
        // Hands the intent to the SDK so it can handle campaign or deep-link data in it;
        // handleNewIntent2 does exactly the same.
        this.onNewIntent(activity, intent);
    }

    @Override
    public void registerForPush(Context context) {
        // Location monitoring is switched on again here as well as in the constructor and
        // setUserProperties.
        setLocationMonitoringEnabled(true);
        // The sender id comes from the gcm_defaultSenderId string resource, so the context must be
        // able to resolve app resources.
        registerPush(context.getString(R.string.gcm_defaultSenderId));
    }

    @Override
    public void pushBalanceTransfer(PendingBalanceTransfer transfer, long userId) {
        // The amount is written as a decimal string and the currency as given, even if null.
        Map<String, String> params = buildUserParams(userId);
        params.put("amount", Long.toString(transfer.amount));
        params.put("currency", transfer.currency);
        tagEvent("balance-transfer", params);
    }

    @Override
    public void pushAgentPinClicked(AgentLocationHistoryItem item) {
        Map<String, String> params = new HashMap<>();
        params.put("user-id", String.valueOf(item.userId));
        // Sends getPresentedName rather than the raw businessName field that the Firebase tracker
        // uses.
        params.put("business-name", item.getPresentedName());
        tagEvent("agent-pin", params);
    }

    @Override
    public void pushAddedToCart(ShippableProduct product) {
        // A null product tags nothing; the attribute map passed with it is always empty.
        if (product != null) {
            HashMap<String, String> params = new HashMap<>();
            tagAddedToCart(product.name, String.valueOf(product.productId), product.merchantName, product.srp, params);
            logDebug("Added to cart");
        }
    }

    @Override
    public void pushSignIn(User user) {
        final Map<String, String> params = new HashMap<>();
        params.put("user-id", String.valueOf(user.userId));
        logDebug("Logged in");
        // The customer record carries id, email and full name, the sign-up method is passed as the
        // login method, and the user id is repeated in the attribute map.
        tagCustomerLoggedIn(
                new Customer.Builder()
                        .setCustomerId(String.valueOf(user.userId))
                        .setEmailAddress(user.emailAddress)
                        .setFullName(user.name)
                        .build(),
                UserAnalyticsHelper.getSignUpMethod(user), params);
    }

    @Override
    public void pushDepositConfirmed(User user, long amount) {
        // user must be non-null because its id seeds the map.
        Map<String, String> params = buildUserParams(user.userId);
        params.put("amount", String.valueOf(amount));
        tagEvent("trigger-confirm-deposit", params);
    }

    @Override
    public void trackPurchase(User user, Product product) {
        trackPurchaseEvent(user, product, false);
    }

    @Override
    public void pushDepositInitiated(User user, String amount) {
        Map<String, String> params = buildUserParams(user.userId);
        params.put("amount", amount);
        tagEvent("deposit-initiated", params);
    }

    @Override
    public void pushCreateNetworkInvitation(InvitationResponse invitation) {
        // Only the invitation kind is sent, under the invitation-kind key.
        Map<String, String> networkApiResponse = new HashMap<>();
        networkApiResponse.put("invitation-kind", invitation.invitationKind);
        tagEvent("network-member-invite", networkApiResponse);
    }

    @Override
    public void pushNetworkCreation(Network network) {
        Map<String, String> params = new HashMap<>();
        params.put("network-id", String.valueOf(network.networkId));
        params.put("network-name", network.name);
        params.put("owner-id", String.valueOf(network.ownerId));
        tagEvent("network-created", params);
    }

    @Override
    public void updatePushRegistrationId(String registrationId) {
        // Passes the token straight to the SDK so its pushes reach the same registration.
        setPushRegistrationId(registrationId);
    }

    @Override
    public void pushChatMessageSent(String messageType, long userId) {
        Map<String, String> params = buildUserParams(userId);
        params.put("chat-message-type", messageType);
        tagEvent("chat-message-sent", params);
    }

    @Override
    public void pushContentViewed(String contentName, long productId, String productType, long userId) {
        Map<String, String> params = buildUserParams(userId);
        params.put("product-id", String.valueOf(productId));
        if (productType != null) {
            params.put("product-type", productType);
        }
        // The content type is fixed to "product", and the product id appears both as the content
        // id and as the product-id attribute.
        tagContentViewed(contentName, String.valueOf(productId), "product", params);
        logDebug("Content View " + productId);
    }

    @Override
    public void pushSearched(String query, Long resultCount, long userId) {
        // No search category is given, and a null resultCount is handed to the SDK as is.
        tagSearched(query, null, resultCount, buildUserParams(userId));
    }

    @Override
    public void trackScreenView(String screenName, String className) {
        // Combines name resolution and the blank check, so a screen is tagged only when a
        // non-blank name comes out.
        trackScreen(resolveScreenName(screenName, className));
    }

    @Override
    public void pushNotificationRead(String notificationId, String title, long userId) {
        Map<String, String> params = buildUserParams(userId);
        params.put("title", title);
        tagEvent("notification-read", params);
    }

    @Override
    public void pushDeepLinkOpened(String deepLinkType, String itemId, String campaignKey, long userId) {
        // Network invitation links are never tagged here; every other type, including null, is.
        if (!"NetworkInvitation".equals(deepLinkType)) {
            Map<String, String> params = buildUserParams(userId);
            // Every deep-link event carries a constant v of "1".
            params.put("v", "1");
            if (campaignKey != null) {
                params.put("campaign-key", campaignKey);
            }
            if (itemId != null) {
                params.put("item-id", itemId);
            }
            // String.valueOf turns a null type into the text "null", so this key is always
            // present.
            params.put("deep-link-type", String.valueOf(deepLinkType));
            tagEvent("deep-link-opened", params);
            logDebug("Deep link opened");
        }
    }

    @Override
    public void handlePushReceived(Map<String, String> data) {
        // The SDK takes a Bundle, so each map entry is copied in as a string extra sized to the
        // map.
        Bundle bundle = new Bundle(data.size());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        // Receipt is tagged before the notification is shown, so the event is recorded even if
        // display is skipped.
        tagPushReceivedEvent(bundle);
        displayPushNotification(bundle);
    }

    @Override
    public void pushShared(boolean networkShare) {
        HashMap<String, String> params = new HashMap<>();
        if (networkShare) {
            // Both branches use the same string as content id and type, and the attribute map is
            // always empty.
            tagShared("Network Share", "trigger-network-share", "trigger-network-share", "Network", params);
        } else {
            tagShared("App Share", "trigger-app-share", "trigger-app-share", "Tapp Market", params);
        }
    }

    @Override
    public void pushRedeemPromoCodeAttempt(boolean success, long userId) {
        Map<String, String> params = buildUserParams(userId);
        // success is sent as "true" or "false" under accepted.
        params.put("accepted", String.valueOf(success));
        tagEvent("promo-code-used", params);
    }

    @Override
    public void pushOnboardingSkipped() {
        tagEvent("onboarding_skipped");
    }

    @Override
    public void pushAgentsMapOpened(long userId) {
        tagEvent("agents-map", buildUserParams(userId));
    }

    @Override
    public void pushNetworkBalanceTransfer(long networkId, long fromMemberId, long toMemberId, String amount) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", amount);
        params.put("network-id", String.valueOf(networkId));
        params.put("member-id-from", String.valueOf(fromMemberId));
        params.put("member-id-to", String.valueOf(toMemberId));
        tagEvent("network-balance-transfer", params);
    }

    @Override
    public void handleNewIntent2(Activity activity, Intent intent) {
        // Identical to handleNewIntent.
        this.onNewIntent(activity, intent);
    }

    @Override
    public void unregisterFromPush(Context context) {
    }

    @Override
    public void pushSignUp(User user) {
        final Map<String, String> params = new HashMap<>();
        params.put("user-id", String.valueOf(user.userId));
        // Missing date of birth, business name or region are sent as empty strings rather than
        // left out, so every sign-up has the same four keys.
        params.put("date-of-birth", user.dateOfBirth != null ? formatDate(user.dateOfBirth) : "");
        params.put("business-name", user.businessName != null ? user.businessName : "");
        // Both the region and its name must be non-null; otherwise the value is empty.
        params.put("region", user.region != null && user.region.name != null ? user.region.name : "");
        // Registers the customer with the same id, email and name fields as a sign-in, with the
        // sign-up method as the registration method.
        tagCustomerRegistered(
                new Customer.Builder()
                        .setCustomerId(String.valueOf(user.userId))
                        .setEmailAddress(user.emailAddress)
                        .setFullName(user.name)
                        .build(),
                UserAnalyticsHelper.getSignUpMethod(user), params);
    }

    @Override
    public void trackFastBuyPurchase(User user, Product product) {
        trackPurchaseEvent(user, product, true);
    }

    @Override
    public void pushMyLocationActivated(User user, String scheduleType) {
        Map<String, String> params = buildUserParams(user.userId);
        if (scheduleType != null) {
            params.put("type", scheduleType);
        }
        tagEvent("my-location-activated", params);
    }

    @Override
    public void pushPdfReceiptRequested(String type) {
        Map<String, String> params = new HashMap<>();
        // The receipt type is put as given, even when null.
        params.put("type", type);
        tagEvent("pdf-receipt-requested", params);
    }

    @Override
    public void pushScreenViewed(String screen, long userId) {
        Map<String, String> params = buildUserParams(userId);
        // The event name is built from the screen, so "Home" becomes screen-viewed-home; a null
        // screen throws before anything is tagged.
        tagEvent("screen-viewed-" + screen.toLowerCase(), params);
    }

    @Override
    public void pushOnboardingCompleted() {
        tagEvent("onboarding_completed");
    }

    @Override
    public void pushSupportChatStarted(long userId) {
        tagEvent("trigger-support-chat-started", buildUserParams(userId));
    }

    @Override
    public void pushRequestNetworkBalanceTransfer(long networkId, long fromMemberId, long toMemberId, String amount) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", amount);
        params.put("network-id", String.valueOf(networkId));
        params.put("member-id-from", String.valueOf(fromMemberId));
        params.put("member-id-to", String.valueOf(toMemberId));
        tagEvent("network-balance-request", params);
    }

    @Override
    public void pushSignOut(User user) {
        final Map<String, String> params = new HashMap<>();
        params.put("user-id", String.valueOf(user.userId));
        // Only the id map goes to the SDK; no customer record is cleared here.
        tagCustomerLoggedOut(params);
        logDebug("Logged Out " + user.userId);
    }

    @Override
    public void pushCloudPrintReceiptRequested(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        tagEvent("cloud-print-receipt-requested", params);
    }

    @Override
    public void pushBecomeAgent() {
        tagEvent("become-agent");
    }

    @Override
    public void setUserProperties(User user) {
        // Dimension 0 is written first and for any user, including null.
        setUserCustomDimension(user);
        if (user != null) {
            setCustomerId(String.valueOf(user.userId));
            setCustomerEmail(user.emailAddress);
            setCustomerFullName(user.name);
        }
        // Location monitoring is switched on whether or not a user is present.
        setLocationMonitoringEnabled(true);

        if (user != null) {
            setProfileAttribute("User Type", UserAnalyticsHelper.getUserType(user));
            // Dimensions 1 to 3 hold the SMS, email and push news preferences from
            // UserAnalyticsHelper.
            setCustomDimension(1, UserAnalyticsHelper.getSmsNewsEnabled(user));
            setCustomDimension(2, UserAnalyticsHelper.getEmailNewsEnabled(user));
            setCustomDimension(3, UserAnalyticsHelper.getPushNewsEnabled(user));
            // Dimension 4 is written only for agents; for other users this call leaves it
            // untouched.
            if (user.isAgent()) {
                setCustomDimension(4, UserAnalyticsHelper.getAcceptingDepositsEnabled(user));
            }
        }
    }

    @Override
    public void pushBluetoothReceiptRequested(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        tagEvent("bluetooth-receipt-requested", params);
    }

    @Override
    public void pushApproveNetworkBalanceTransfer() {
        tagEvent("network-balance-request-approved");
    }

    @Override
    public void pushMovingAgentAnnouncement(User user) {
        Map<String, String> params = new HashMap<>();
        params.put("user-id", String.valueOf(user.userId));
        tagEvent("moving-agent-announcement", params);
    }

    @Override
    public void pushAcceptNetworkInvitation(String invitationId) {
        // invitationId is not sent; an empty map is tagged with the event.
        tagEvent("network-invite-accepted", new HashMap<String, String>());
    }

    @Override
    public void pushRejectNetworkBalanceTransfer() {
        tagEvent("network-balance-request-rejected");
    }

    @Override
    public void pushQrScanOrder() {
        tagEvent("qr-scan-order");
    }

    @Override
    public void pushPinEnabled() {
        tagEvent("pin-enabled");
    }

    @Override
    public void pushPinChanged() {
        tagEvent("pin-changed");
    }

    @Override
    public void pushPinDisabled() {
        tagEvent("pin-disabled");
    }

    @Override
    public void pushMaxAttemptsDialogImpression() {
        tagEvent("pin-max-attempts-blocked");
    }

    @Override
    public void pushMaxAttemptsCallSupport() {
        tagEvent("pin-max-attempts-support");
    }
}
