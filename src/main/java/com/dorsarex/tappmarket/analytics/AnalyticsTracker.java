/*
 * Declares the one contract every analytics backend must fulfil. It covers account and sign-in
 * events, checkout and product events, network balance transfers, PIN and onboarding steps, screen
 * views, and push-notification registration. Callers report through a single instance without
 * knowing which backends sit behind it. Any method added here must be implemented by every tracker
 * and forwarded by CompositeAnalyticsTracker, or the event never reaches a backend.
 */
package com.dorsarex.tappmarket.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorsarex.tappmarket.models.balanceTransfer.PendingBalanceTransfer;
import com.dorsarex.tappmarket.models.map.AgentLocationHistoryItem;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.InvitationResponse;
import com.dorsarex.tappmarket.networkinvitation.models.Network;

import java.util.Map;

/**
 * The events the app reports. Each backend (Firebase, Localytics) implements every callback;
 * CompositeAnalyticsTracker forwards each one to all of them.
 */
public interface AnalyticsTracker {
    /**
     * Two separate hooks with identical parameters; each backend decides what it does with the
     * activity and the intent in either one.
     */
    void handleNewIntent(Activity activity, Intent intent);
    void handleNewIntent2(Activity activity, Intent intent);
    void handlePushReceived(Map<String, String> data);
    void pushAcceptNetworkInvitation(String kind);
    void pushAddedToCart(ShippableProduct product);
    void pushAgentPinClicked(AgentLocationHistoryItem item);
    void pushAgentsMapOpened(long userId);
    void pushApproveNetworkBalanceTransfer();
    void pushBalanceAudit(long userId);
    void pushBalanceTransfer(PendingBalanceTransfer transfer, long userId);
    void pushBecomeAgent();
    void pushBluetoothReceiptRequested(String type);
    void pushChatMessageSent(String messageType, long userId);
    void pushCloudPrintReceiptRequested(String type);
    /**
     * Checkout totals and counts arrive as long values. Deposit-initiated and the network transfer
     * events take their amount as a String, so keep each event's type when adding fields.
     */
    void pushCompletedCheckout(long totalPrice, long itemCount, long userId, String productName);
    void pushContentViewed(String contentName, long productId, String productType, long userId);
    void pushCreateNetworkInvitation(InvitationResponse invitation);
    void pushDeepLinkOpened(String deepLinkType, String itemId, String campaignKey, long userId);
    /**
     * The confirmed deposit takes a long amount, unlike pushDepositInitiated just below it.
     */
    void pushDepositConfirmed(User user, long amount);
    void pushDepositInitiated(User user, String amount);
    void pushMaxAttemptsCallSupport();
    void pushMaxAttemptsDialogImpression();
    void pushMovingAgentAnnouncement(User user);
    void pushMyLocationActivated(User user, String scheduleType);
    void pushNetworkBalanceTransfer(long networkId, long fromMemberId, long toMemberId, String amount);
    void pushNetworkCreation(Network network);
    void pushNotificationRead(String notificationId, String title, long userId);
    void pushOnboardingCompleted();
    void pushOnboardingDisplayed();
    void pushOnboardingSkipped();
    void pushPdfReceiptRequested(String type);
    void pushPinChanged();
    void pushPinDisabled();
    void pushPinEnabled();
    void pushQrScan(long userId, String consumerId, long productId);
    void pushQrScanOrder();
    void pushRedeemPromoCodeAttempt(boolean success, long userId);
    void pushRejectNetworkBalanceTransfer();
    void pushRequestNetworkBalanceTransfer(long networkId, long fromMemberId, long toMemberId, String amount);
    void pushScreenViewed(String screen, long userId);
    /**
     * resultCount is the only boxed number in the contract, so implementations have to allow a
     * null value.
     */
    void pushSearched(String query, Long resultCount, long userId);
    void pushShared(boolean networkShare);
    void pushSignIn(User user);
    void pushSignOut(User user);
    void pushSignUp(User user);
    void pushStartedCheckout(long totalPrice, long itemCount, long userId);
    void pushSupportChatStarted(long userId);
    /**
     * Push registration calls take a Context or a registration id rather than user data; together
     * with handlePushReceived they form a group apart from the event methods.
     */
    void registerForPush(Context context);
    /**
     * Sets attributes on the user rather than recording an event; UserAnalyticsHelper offers the
     * string forms of a user's type and settings.
     */
    void setUserProperties(User user);
    /**
     * Two purchase events with the same arguments, one for the fast-buy path and one for the
     * regular path.
     */
    void trackFastBuyPurchase(User user, Product product);
    void trackPurchase(User user, Product product);
    void trackScreenView(String screenName, String className);
    void unregisterFromPush(Context context);
    void updatePushRegistrationId(String registrationId);
}
