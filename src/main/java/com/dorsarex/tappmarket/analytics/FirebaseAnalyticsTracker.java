/*
 * Implements AnalyticsTracker on Firebase Analytics: each event method builds a Bundle with the
 * nested EventBundleBuilder and passes it to logEvent, which may print it to Logcat and then
 * forwards it to the FirebaseAnalytics instance for the stored context. Plain and fast-buy
 * purchases share trackPurchaseEvent and differ only in the fast_buy flag. Many events send just
 * their name with an empty bundle, and the push, intent, search, screen, balance-audit and
 * agents-map hooks do nothing here. setUserProperties sets the user id and role that Firebase
 * attaches to events logged after it.
 */
package com.dorsarex.tappmarket.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorsarex.tappmarket.models.balanceTransfer.PendingBalanceTransfer;
import com.dorsarex.tappmarket.models.map.AgentLocationHistoryItem;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.InvitationResponse;
import com.dorsarex.tappmarket.networkinvitation.models.Network;

import java.util.Map;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker {
    /**
     * Gates the Logcat line in logEvent; it starts false and no method of this class sets it.
     */
    private boolean debugEnabled = false;
    /**
     * Kept only so that each event can look up the FirebaseAnalytics instance through getInstance.
     */
    private Context context;

    public FirebaseAnalyticsTracker(Context context) {
        this.context = context;
    }

    /**
     * A null user is sent as user_id "0", but product is dereferenced without a check, so callers
     * must pass one. The product id goes out twice, once under the custom product_id key and once
     * under Firebase's standard ITEM_ID key. The flag is a string, so a fast buy carries fast_buy
     * "true".
     */
    private void trackPurchaseEvent(User user, Product product, boolean fastBuy) {
        logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, new EventBundleBuilder()
                .addLong("user_id", user == null ? 0L : user.userId)
                .addLong("product_id", product.productId)
                .addString("fast_buy", fastBuy ? "true" : "false")
                .addLong(FirebaseAnalytics.Param.ITEM_ID, product.productId)
                .build());
    }

    /**
     * The debug line prints the bundle's toString before the event is handed to Firebase, so the
     * printed values are exactly the ones sent.
     */
    private void logEvent(String eventName, Bundle bundle) {
        if (debugEnabled) {
            Log.d("TappFirebaseAnalytics", "Event " + eventName + " logged: " + bundle);
        }
        getFirebaseAnalytics().logEvent(eventName, bundle);
    }

    /**
     * Looked up on every call rather than cached; getInstance returns the app-wide instance, so
     * repeated calls cost a lookup, not a new tracker.
     */
    private FirebaseAnalytics getFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void pushOnboardingDisplayed() {
        logEvent("onboarding_displayed", new EventBundleBuilder().build());
    }

    @Override
    public void pushBalanceAudit(long userId) {
    }

    /**
     * The total price, item count and user id are not sent; Firebase receives only the
     * begin_checkout name.
     */
    @Override
    public void pushStartedCheckout(long totalPrice, long itemCount, long userId) {
        logEvent("begin_checkout", new EventBundleBuilder().build());
    }

    @Override
    public void pushCompletedCheckout(long totalPrice, long itemCount, long userId, String productName) {
        logEvent("order_payment", new EventBundleBuilder().build());
    }

    @Override
    public void pushQrScan(long userId, String consumerId, long productId) {
        logEvent("qr_scan", new EventBundleBuilder().build());
    }

    @Override
    public void handleNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void registerForPush(Context context) {
    }

    /**
     * The amount goes through addLong and so arrives as a decimal string; a null currency leaves
     * the transfer_currency key out of the bundle.
     */
    @Override
    public void pushBalanceTransfer(PendingBalanceTransfer transfer, long userId) {
        logEvent("deposit_transfer", new EventBundleBuilder()
                .addLong("transfer_amount", transfer.amount)
                .addString("transfer_currency", transfer.currency)
                .build());
    }

    /**
     * A null business name leaves business_name out; user_id is always present because it comes
     * from a primitive.
     */
    @Override
    public void pushAgentPinClicked(AgentLocationHistoryItem item) {
        logEvent("map_pin_click", new EventBundleBuilder()
                .addLong("user_id", item.userId)
                .addString("business_name", item.businessName)
                .build());
    }

    @Override
    public void pushAddedToCart(ShippableProduct product) {
        logEvent("add_to_cart", new EventBundleBuilder().build());
    }

    @Override
    public void pushSignIn(User user) {
        // Uses Firebase's standard LOGIN event name, and user must be non-null because its id is
        // read directly.
        logEvent(FirebaseAnalytics.Event.LOGIN, new EventBundleBuilder().addLong("user_id", user.userId).build());
    }

    @Override
    public void pushDepositConfirmed(User user, long amount) {
        logEvent("deposit_confirm", new EventBundleBuilder()
                .addLong("user_id", user.userId)
                .addLong("amount", amount)
                .build());
    }

    @Override
    public void trackPurchase(User user, Product product) {
        trackPurchaseEvent(user, product, false);
    }

    @Override
    public void pushDepositInitiated(User user, String amount) {
        // The amount is already a string and is passed through unchanged; a null amount drops the
        // key.
        logEvent("deposit_init", new EventBundleBuilder()
                .addLong("user_id", user.userId)
                .addString("amount", amount)
                .build());
    }

    @Override
    public void pushCreateNetworkInvitation(InvitationResponse invitation) {
        logEvent("network_invitation_create", new EventBundleBuilder().addString("invitation_kind", invitation.invitationKind).build());
    }

    @Override
    public void pushNetworkCreation(Network network) {
        logEvent("network_create", new EventBundleBuilder()
                .addLong("network_id", network.networkId)
                .addString("network_name", network.name)
                .addLong("owner_id", network.ownerId)
                .build());
    }

    @Override
    public void updatePushRegistrationId(String registrationId) {
    }

    @Override
    public void pushChatMessageSent(String messageType, long userId) {
        logEvent("chat_message_sent", new EventBundleBuilder().build());
    }

    @Override
    public void pushContentViewed(String contentName, long productId, String productType, long userId) {
        // contentName and userId are not sent; only the product id and, when non-null, the product
        // type.
        logEvent("view_item", new EventBundleBuilder()
                .addLong("product_id", productId)
                .addString("product_type", productType)
                .build());
    }

    @Override
    public void pushSearched(String query, Long resultCount, long userId) {
    }

    @Override
    public void trackScreenView(String screenName, String className) {
    }

    @Override
    public void pushNotificationRead(String notificationId, String title, long userId) {
        // Only the title is sent, and only when it is non-null.
        logEvent("notification_read", new EventBundleBuilder().addString("title", title).build());
    }

    @Override
    public void pushDeepLinkOpened(String deepLinkType, String itemId, String campaignKey, long userId) {
        // Each of the three keys is omitted when its value is null, so an event can arrive with
        // any subset of them.
        logEvent("deep_link_open", new EventBundleBuilder()
                .addString("campaign", campaignKey)
                .addString("item_id", itemId)
                .addString("deep_link_type", deepLinkType)
                .build());
    }

    @Override
    public void handlePushReceived(Map<String, String> data) {
    }

    @Override
    public void pushShared(boolean networkShare) {
        // The flag picks between two event names instead of sending a parameter, so network and
        // ordinary shares are counted as separate events.
        if (networkShare) {
            logEvent("share_network", new EventBundleBuilder().build());
        } else {
            logEvent("share", new EventBundleBuilder().build());
        }
    }

    @Override
    public void pushRedeemPromoCodeAttempt(boolean success, long userId) {
        // The boolean becomes the string "true" or "false", the same encoding trackPurchaseEvent
        // uses for fast_buy.
        logEvent("deposit_promo_code_use", new EventBundleBuilder().addString("redeem_success", success ? "true" : "false").build());
    }

    @Override
    public void pushOnboardingSkipped() {
        logEvent("onboarding_skipped", new EventBundleBuilder().build());
    }

    @Override
    public void pushAgentsMapOpened(long userId) {
    }

    @Override
    public void pushNetworkBalanceTransfer(long networkId, long fromMemberId, long toMemberId, String amount) {
        logEvent("network_balance_transfer", new EventBundleBuilder().addString("amount", amount).build());
    }

    @Override
    public void handleNewIntent2(Activity activity, Intent intent) {
    }

    @Override
    public void unregisterFromPush(Context context) {
    }

    @Override
    public void pushSignUp(User user) {
        logEvent(FirebaseAnalytics.Event.SIGN_UP, new EventBundleBuilder().addLong("user_id", user.userId).build());
    }

    @Override
    public void trackFastBuyPurchase(User user, Product product) {
        trackPurchaseEvent(user, product, true);
    }

    @Override
    public void pushMyLocationActivated(User user, String scheduleType) {
        logEvent("my_location_activate", new EventBundleBuilder()
                .addLong("user_id", user.userId)
                .addString("schedule_type", scheduleType)
                .build());
    }

    @Override
    public void pushPdfReceiptRequested(String type) {
        logEvent("receipt_request_pdf", new EventBundleBuilder().build());
    }

    @Override
    public void pushScreenViewed(String screen, long userId) {
    }

    @Override
    public void pushOnboardingCompleted() {
        logEvent("onboarding_completed", new EventBundleBuilder().build());
    }

    @Override
    public void pushSupportChatStarted(long userId) {
        logEvent("support_chat_start", new EventBundleBuilder().build());
    }

    @Override
    public void pushRequestNetworkBalanceTransfer(long networkId, long fromMemberId, long toMemberId, String amount) {
        logEvent("network_balance_request", new EventBundleBuilder()
                .addString("amount", amount)
                .build());
    }

    @Override
    public void pushSignOut(User user) {
        logEvent("sign_out", new EventBundleBuilder().addLong("user_id", user.userId).build());
    }

    @Override
    public void pushCloudPrintReceiptRequested(String type) {
        logEvent("receipt_request_cloud", new EventBundleBuilder().build());
    }

    @Override
    public void pushBecomeAgent() {
        logEvent("become_agent", new EventBundleBuilder().build());
    }

    @Override
    public void setUserProperties(User user) {
        // A null user passes null to setUserId, which clears the stored id; otherwise the id is
        // sent as a decimal string, so 42 becomes "42".
        getFirebaseAnalytics().setUserId(user == null ? null : Long.toString(user.userId));
        // The role is written even when user is null, so UserAnalyticsHelper.getUserType receives
        // the null.
        getFirebaseAnalytics().setUserProperty("user_role", UserAnalyticsHelper.getUserType(user));
        // The sign-up method is only read from a real user; with a null user the previous value of
        // this property is left as it was.
        if (user != null)
            getFirebaseAnalytics().setUserProperty("user_sign_up_method", UserAnalyticsHelper.getSignUpMethod(user));
    }

    @Override
    public void pushBluetoothReceiptRequested(String type) {
        logEvent("receipt_request_bluetooth", new EventBundleBuilder().build());
    }

    @Override
    public void pushApproveNetworkBalanceTransfer() {
        logEvent("network_balance_request_approve", new EventBundleBuilder().build());
    }

    @Override
    public void pushMovingAgentAnnouncement(User user) {
        logEvent("moving_agent_announcement", new EventBundleBuilder()
                .addLong("user_id", user.userId)
                .build());
    }

    @Override
    public void pushAcceptNetworkInvitation(String kind) {
        logEvent("network_invitation_accept", new EventBundleBuilder().build());
    }

    @Override
    public void pushRejectNetworkBalanceTransfer() {
        logEvent("network_balance_request_reject", new EventBundleBuilder().build());
    }

    @Override
    public void pushQrScanOrder() {
        logEvent("qr_scan_order", new EventBundleBuilder().build());
    }

    @Override
    public void pushPinEnabled() {
        logEvent("pin_enabled", new EventBundleBuilder().build());
    }

    @Override
    public void pushPinChanged() {
        logEvent("pin_changed", new EventBundleBuilder().build());
    }

    @Override
    public void pushPinDisabled() {
        logEvent("pin_disabled", new EventBundleBuilder().build());
    }

    @Override
    public void pushMaxAttemptsDialogImpression() {
        logEvent("pin_max_attempts_blocked", new EventBundleBuilder().build());
    }

    @Override
    public void pushMaxAttemptsCallSupport() {
        logEvent("pin_max_attempts_support", new EventBundleBuilder().build());
    }

    /**
     * Collects event parameters and stores every value as a String, so Firebase sees numbers as
     * text: addLong("amount", 1500) stores "1500". build returns the builder's own Bundle, not a
     * copy, so any add after build would change the bundle already handed out.
     */
    private static class EventBundleBuilder {
        final Bundle bundle;

        EventBundleBuilder() {
            bundle = new Bundle();
        }

        public Bundle build() {
            return bundle;
        }

        public EventBundleBuilder addLong(String propertyName, long value) {
            bundle.putString(propertyName, Long.toString(value));
            return this;
        }

        public EventBundleBuilder addString(String propertyName, String value) {
            // Null values are skipped so the key is absent rather than stored as null.
            if (value != null) bundle.putString(propertyName, value);
            return this;
        }
    }
}
