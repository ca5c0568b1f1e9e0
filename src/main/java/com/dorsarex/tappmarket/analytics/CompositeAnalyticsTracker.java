/*
 * Fans each analytics call out to a fixed list of backends, so callers report an event once and
 * every tracker receives it. The list comes from the constructor's arguments and is never changed
 * by this class. Each method loops over it in constructor order and passes the arguments through
 * unchanged. Calls run synchronously on the caller's thread, and an exception from one tracker
 * ends the loop, so the trackers after it miss that event.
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

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Forwards every event to each tracker it was built with, in the order given.
 */
public final class CompositeAnalyticsTracker implements AnalyticsTracker {
    /**
     * Fixed-size list over the varargs array. With no arguments, every method is a no-op; a null
     * element throws only when an event reaches it.
     */
    private final List<AnalyticsTracker> trackers;

    /**
     * Arrays.asList wraps the array without copying, so a caller that passes an explicit array and
     * later changes it changes the trackers as well.
     */
    public CompositeAnalyticsTracker(AnalyticsTracker... trackers) {
        this.trackers = Arrays.asList(trackers);
    }

    /**
     * Every tracker receives the same Activity and Intent instances in turn.
     */
    @Override
    public void handleNewIntent(Activity activity, Intent intent) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.handleNewIntent(activity, intent);
        }
    }

    /**
     * Same forwarding as handleNewIntent, but to the second hook.
     */
    @Override
    public void handleNewIntent2(Activity activity, Intent intent) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.handleNewIntent2(activity, intent);
        }
    }

    /**
     * The same data map goes to each tracker, so a tracker that modifies it affects the ones after
     * it.
     */
    @Override
    public void handlePushReceived(Map<String, String> data) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.handlePushReceived(data);
        }
    }

    /**
     * The invitation kind string passes through unchanged.
     */
    @Override
    public void pushAcceptNetworkInvitation(String kind) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushAcceptNetworkInvitation(kind);
        }
    }

    /**
     * One shared product instance goes to all trackers.
     */
    @Override
    public void pushAddedToCart(ShippableProduct product) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushAddedToCart(product);
        }
    }

    /**
     * The clicked map item goes to each backend as is.
     */
    @Override
    public void pushAgentPinClicked(AgentLocationHistoryItem item) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushAgentPinClicked(item);
        }
    }

    /**
     * Only the user id is forwarded; no user object is involved.
     */
    @Override
    public void pushAgentsMapOpened(long userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushAgentsMapOpened(userId);
        }
    }

    /**
     * Takes no arguments; each tracker records only that the event happened.
     */
    @Override
    public void pushApproveNetworkBalanceTransfer() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushApproveNetworkBalanceTransfer();
        }
    }

    /**
     * Forwards the user id unchanged to every backend.
     */
    @Override
    public void pushBalanceAudit(long userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushBalanceAudit(userId);
        }
    }

    /**
     * The transfer object and user id keep their declared order.
     */
    @Override
    public void pushBalanceTransfer(PendingBalanceTransfer transfer, long userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushBalanceTransfer(transfer, userId);
        }
    }

    /**
     * An event with no arguments, forwarded once per tracker.
     */
    @Override
    public void pushBecomeAgent() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushBecomeAgent();
        }
    }

    /**
     * The receipt type string passes through untouched.
     */
    @Override
    public void pushBluetoothReceiptRequested(String type) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushBluetoothReceiptRequested(type);
        }
    }

    /**
     * Message type first, then user id, as the interface declares them.
     */
    @Override
    public void pushChatMessageSent(String messageType, long userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushChatMessageSent(messageType, userId);
        }
    }

    /**
     * Forwards the cloud-print receipt type as given.
     */
    @Override
    public void pushCloudPrintReceiptRequested(String type) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushCloudPrintReceiptRequested(type);
        }
    }

    /**
     * All four checkout values pass through in declared order; no totals are recomputed here.
     */
    @Override
    public void pushCompletedCheckout(long totalPrice, long itemCount, long userId, String productName) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushCompletedCheckout(totalPrice, itemCount, userId, productName);
        }
    }

    /**
     * Content name, product id, type and user id go through unchanged.
     */
    @Override
    public void pushContentViewed(String contentName, long productId, String productType, long userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushContentViewed(contentName, productId, productType, userId);
        }
    }

    /**
     * The invitation response object is shared by all trackers.
     */
    @Override
    public void pushCreateNetworkInvitation(InvitationResponse invitation) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushCreateNetworkInvitation(invitation);
        }
    }

    /**
     * Deep-link type, item id, campaign key and user id are forwarded as given, nulls included.
     */
    @Override
    public void pushDeepLinkOpened(String deepLinkType, String itemId, String campaignKey, long userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushDeepLinkOpened(deepLinkType, itemId, campaignKey, userId);
        }
    }

    /**
     * The confirmed amount stays a long on its way to each backend.
     */
    @Override
    public void pushDepositConfirmed(User user, long amount) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushDepositConfirmed(user, amount);
        }
    }

    /**
     * The initiated amount stays a String; nothing converts it here.
     */
    @Override
    public void pushDepositInitiated(User user, String amount) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushDepositInitiated(user, amount);
        }
    }

    /**
     * Takes no arguments; forwarded once per tracker.
     */
    @Override
    public void pushMaxAttemptsCallSupport() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushMaxAttemptsCallSupport();
        }
    }

    /**
     * Takes no arguments, like the call-support event above.
     */
    @Override
    public void pushMaxAttemptsDialogImpression() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushMaxAttemptsDialogImpression();
        }
    }

    /**
     * Forwards the user object itself, not an id.
     */
    @Override
    public void pushMovingAgentAnnouncement(User user) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushMovingAgentAnnouncement(user);
        }
    }

    /**
     * The user and schedule type reach every backend in this order.
     */
    @Override
    public void pushMyLocationActivated(User user, String scheduleType) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushMyLocationActivated(user, scheduleType);
        }
    }

    /**
     * Network id, both member ids and the String amount pass straight through.
     */
    @Override
    public void pushNetworkBalanceTransfer(long networkId, long fromMemberId, long toMemberId, String amount) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushNetworkBalanceTransfer(networkId, fromMemberId, toMemberId, amount);
        }
    }

    /**
     * The created network object is shared by all trackers.
     */
    @Override
    public void pushNetworkCreation(Network network) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushNetworkCreation(network);
        }
    }

    /**
     * Notification id, title and user id are forwarded unchanged.
     */
    @Override
    public void pushNotificationRead(String notificationId, String title, long userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushNotificationRead(notificationId, title, userId);
        }
    }

    /**
     * One of three onboarding events, none of which carries data.
     */
    @Override
    public void pushOnboardingCompleted() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushOnboardingCompleted();
        }
    }

    /**
     * Forwarded with no arguments.
     */
    @Override
    public void pushOnboardingDisplayed() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushOnboardingDisplayed();
        }
    }

    /**
     * Forwarded with no arguments.
     */
    @Override
    public void pushOnboardingSkipped() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushOnboardingSkipped();
        }
    }

    /**
     * Forwards the PDF receipt type as given.
     */
    @Override
    public void pushPdfReceiptRequested(String type) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushPdfReceiptRequested(type);
        }
    }

    /**
     * The PIN events carry no arguments; each is forwarded once per tracker.
     */
    @Override
    public void pushPinChanged() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushPinChanged();
        }
    }

    /**
     * Forwarded with no arguments.
     */
    @Override
    public void pushPinDisabled() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushPinDisabled();
        }
    }

    /**
     * Forwarded with no arguments.
     */
    @Override
    public void pushPinEnabled() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushPinEnabled();
        }
    }

    /**
     * The user id, consumer id string and product id keep their order.
     */
    @Override
    public void pushQrScan(long userId, String consumerId, long productId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushQrScan(userId, consumerId, productId);
        }
    }

    /**
     * An order scan carries no data of its own.
     */
    @Override
    public void pushQrScanOrder() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushQrScanOrder();
        }
    }

    /**
     * Both the outcome flag and the user id go to every backend.
     */
    @Override
    public void pushRedeemPromoCodeAttempt(boolean success, long userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushRedeemPromoCodeAttempt(success, userId);
        }
    }

    /**
     * The counterpart of the approve event, also without arguments.
     */
    @Override
    public void pushRejectNetworkBalanceTransfer() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushRejectNetworkBalanceTransfer();
        }
    }

    /**
     * Same arguments as pushNetworkBalanceTransfer, forwarded in the same order.
     */
    @Override
    public void pushRequestNetworkBalanceTransfer(long networkId, long fromMemberId, long toMemberId, String amount) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushRequestNetworkBalanceTransfer(networkId, fromMemberId, toMemberId, amount);
        }
    }

    /**
     * Screen name and user id pass through unchanged.
     */
    @Override
    public void pushScreenViewed(String screen, long userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushScreenViewed(screen, userId);
        }
    }

    /**
     * The boxed result count is forwarded as is, null included.
     */
    @Override
    public void pushSearched(String query, Long resultCount, long userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushSearched(query, resultCount, userId);
        }
    }

    /**
     * The share kind flag goes to each tracker.
     */
    @Override
    public void pushShared(boolean networkShare) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushShared(networkShare);
        }
    }

    /**
     * The same user instance reaches every backend.
     */
    @Override
    public void pushSignIn(User user) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushSignIn(user);
        }
    }

    /**
     * Receives whatever user the caller read, which may be the one just signed out.
     */
    @Override
    public void pushSignOut(User user) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushSignOut(user);
        }
    }

    /**
     * The new user is forwarded unchanged.
     */
    @Override
    public void pushSignUp(User user) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushSignUp(user);
        }
    }

    /**
     * Total, item count and user id keep their declared order.
     */
    @Override
    public void pushStartedCheckout(long totalPrice, long itemCount, long userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushStartedCheckout(totalPrice, itemCount, userId);
        }
    }

    /**
     * Only the user id is forwarded.
     */
    @Override
    public void pushSupportChatStarted(long userId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.pushSupportChatStarted(userId);
        }
    }

    /**
     * Each backend registers for push with the same Context, one after another.
     */
    @Override
    public void registerForPush(Context context) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.registerForPush(context);
        }
    }

    /**
     * Each backend sets its own attributes from the same user.
     */
    @Override
    public void setUserProperties(User user) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.setUserProperties(user);
        }
    }

    /**
     * User and product are forwarded as given.
     */
    @Override
    public void trackFastBuyPurchase(User user, Product product) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackFastBuyPurchase(user, product);
        }
    }

    /**
     * Same arguments as the fast-buy event.
     */
    @Override
    public void trackPurchase(User user, Product product) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackPurchase(user, product);
        }
    }

    /**
     * Screen name and class name pass through unchanged.
     */
    @Override
    public void trackScreenView(String screenName, String className) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackScreenView(screenName, className);
        }
    }

    /**
     * Each backend unregisters with the same Context.
     */
    @Override
    public void unregisterFromPush(Context context) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.unregisterFromPush(context);
        }
    }

    /**
     * The registration id string goes to every backend; the last tracker in the list is the last
     * to see it.
     */
    @Override
    public void updatePushRegistrationId(String registrationId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.updatePushRegistrationId(registrationId);
        }
    }
}
