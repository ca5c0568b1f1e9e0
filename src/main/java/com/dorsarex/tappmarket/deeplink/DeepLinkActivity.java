/*
 * Receives a link, either from an app invitation fetched through Google Play services or from the
 * intent that launched it, turns its URI into a destination name with DeepLinkUtils, reports the
 * open to analytics and starts the screen for that name. Most destinations check the signed-in
 * user from UserRepository first. When that user may not go there, the code shows a short toast
 * and returns to the home screen instead. onCreate starts the invitation lookup, onResult or the
 * fallback branch feed handleIntentData, and handleDeepLink finishes the activity after routing,
 * so it is on screen only while a link is being resolved.
 */
package com.dorsarex.tappmarket.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.agentsMap.AgentsMapActivity;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.locationAnnouncement.MyLocationActivity;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.AcceptNetworkInvitationActivity;
import com.dorsarex.tappmarket.networkinvitation.CreateEditJoinNetworkActivity;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsActivity;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.becomeAgent.BecomeAgentActivity;
import com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity;
import com.dorsarex.tappmarket.ui.deposit.DepositActivity;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.messaging.MessagingActivity;
import com.dorsarex.tappmarket.ui.messaging.NotificationActivity;
import com.dorsarex.tappmarket.ui.salesHistory.PaymentHistoryActivity;
import com.dorsarex.tappmarket.ui.support.SupportActivity;
import com.dorsarex.tappmarket.ui.userProfile.UserProfileActivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Entry point for deep links: resolves the link destination and opens the matching screen.
 */
public class DeepLinkActivity
        extends
        BaseTopLevelActivity
        implements GoogleApiClient.OnConnectionFailedListener, ResultCallback {

    /**
     * Source of the signed-in user; getCurrentUser returning null is treated everywhere in this
     * class as signed out. It is filled in by injectComponent.
     */
    @Inject UserRepository sessionManager;
    @Inject AnalyticsTracker analytics;

    private void showAlreadySignedIn() {
        showToastAndGoHome(R.string.you_are_already_signed_in);
    }

    private void showParsingError() {
        showToastAndGoHome(R.string.parsing_error);
    }

    private void showAlreadyMember() {
        showToastAndGoHome(R.string.fragment_accept_network_invitation_already_member);
    }

    private void showAlreadyAgent() {
        showToastAndGoHome(R.string.fragment_accept_network_invitation_already_agent);
    }

    /**
     * Shared by every refusal path: the toast is short, HomeActivity opens in its default mode,
     * and the finish call in handleDeepLink then closes this activity.
     */
    private void showToastAndGoHome(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        HomeActivity.Companion.launchDefault(this);
    }

    /**
     * type picks the deposit mode: DepositDeposit passes 0, DepositRedeem 1 and DepositTransfer 2.
     * Only DepositRedeem passes the URI, so only that route can take a code from the link.
     */
    private void openDeposit(int type, Uri uri) {
        DepositActivity.start(this, DeepLinkUtils.getDepositCode(uri), type);
    }

    /**
     * A link with no data URI stops here without routing; finish is called only from
     * handleDeepLink, so that path is not reached either.
     */
    private void handleIntentData(Intent intent) {
        final Uri uri = intent.getData();
        if (uri != null) {
            final String destination = DeepLinkUtils.resolveDestination(this, uri);
            handleDeepLink(destination, uri);
        }
    }

    /**
     * Signed-out users are not refused here and go straight to the invitation screen; only a
     * signed-in user who already owns or belongs to a network is turned away. A URI with no usable
     * last segment is reported as a parsing error.
     */
    private void handleNetworkInvitation(Uri uri) {
        final User currentUser = sessionManager.getCurrentUser();
        if (currentUser != null && (currentUser.networkMember || currentUser.networkOwner)) {
            showAlreadyMember();
        } else {
            final String inviteId = DeepLinkUtils.getLastSegment(uri);
            if (inviteId == null) {
                showParsingError();
            } else {
                AcceptNetworkInvitationActivity.start(this, inviteId);
            }
        }
    }

    /**
     * Reached only for the three message destinations, so the switch needs no default; a
     * signed-out user gets the sign-in prompt instead of any tab.
     */
    private void handleMessagesLink(String destination) {
        if (sessionManager.getCurrentUser() != null) {
            switch (destination) {
                case "Messages":
                    MessagingActivity.start(this);
                    break;
                case "MessagesChat":
                    MessagingActivity.startOnNetworkTab(this);
                    break;
                case "MessagesSupport":
                    MessagingActivity.startOnSupportTab(this);
                    break;
            }
        } else {
            showPleaseSignIn();
        }
    }

    /**
     * Analytics is sent before routing, so undefined and unparseable links are counted too; a
     * signed-out user is reported with user id 0.
     */
    private void handleDeepLink(String destination, Uri uri) {
        final String campaign = DeepLinkUtils.getCampaign(uri);
        final String identifier = DeepLinkUtils.getIdentifier(uri);
        final User user = sessionManager.getCurrentUser();
        analytics.pushDeepLinkOpened(destination, identifier, campaign, user == null ? 0L : user.userId);

        // Only Product, Category and Search can get error from their handler; the other routes
        // deal with refusals themselves and always set false.
        final boolean error;
        // Destination strings have to match what DeepLinkUtils.resolveDestination returns; an
        // unknown value falls to default and is shown as a parsing error.
        switch (destination) {
            // Treated the same as an unrecognised destination.
            case "Undefined":
                error = true;
                break;
            case "Product":
                error = handleProduct(uri);
                break;
            case "Category":
                error = handleCategory(uri);
                break;
            case "Search":
                error = handleSearch(uri);
                break;
            case "SignIn":
                handleSignIn();
                error = false;
                break;
            case "Registration":
                handleRegistration();
                error = false;
                break;
            case "BecomeAgent":
                handleBecomeAgent();
                error = false;
                break;
            case "Support":
                SupportActivity.start(this);
                error = false;
                break;
            case "NetworkInvitation":
                handleNetworkInvitation(uri);
                error = false;
                break;
            case "Network":
                handleNetwork();
                error = false;
                break;
            case "Notifications":
                handleNotifications();
                error = false;
                break;
            case "DepositTransfer":
                openDeposit(2, null);
                error = false;
                break;
            case "DepositDeposit":
                openDeposit(0, null);
                error = false;
                break;
            case "DepositRedeem":
                openDeposit(1, uri);
                error = false;
                break;
            case "LocationMap":
                AgentsMapActivity.launchLocateAgent(this);
                error = false;
                break;
            case "LocationMy":
                handleMyLocation();
                error = false;
                break;
            case "PaymentHistory":
                handlePaymentHistory();
                error = false;
                break;
            case "Messages":
            case "MessagesChat":
            case "MessagesSupport":
                // All three values share one handler, which picks the tab from the destination
                // string.
                handleMessagesLink(destination);
                error = false;
                break;
            case "UserProfile":
                handleUserProfile();
                error = false;
                break;
            default:
                error = true;
                break;
        }

        // Only a failed or unknown route reaches the parsing-error toast; refusals inside the
        // handlers have already shown their own message.
        if (error) {
            showParsingError();
        }
        // Runs on every path, after the target or home screen has been started, so this activity
        // is removed from the back stack and Back does not return to it.
        finish();
    }

    /**
     * Returns true when the link carries no query, which makes handleDeepLink show the parsing
     * error.
     */
    private boolean handleSearch(Uri uri) {
        boolean error;
        final String query = DeepLinkUtils.getQuery(uri);
        if (query == null) {
            error = true;
        } else {
            SearchResultsActivity.start(this, query);
            error = false;
        }
        return error;
    }

    /**
     * A null product id is the only error; the tab value from getProductTab is passed on as is,
     * and ProductDeepLinkEntryPointActivity loads the product before choosing a screen.
     */
    private boolean handleProduct(Uri uri) {
        boolean error;
        final Long productId = DeepLinkUtils.getParentId(uri);
        int action = DeepLinkUtils.getProductTab(uri);
        if (productId == null) {
            error = true;
        } else {

            ProductDeepLinkEntryPointActivity.start(this, productId, action);
            error = false;
        }
        return error;
    }

    /**
     * Sign-in is offered only to signed-out users; anyone signed in gets the already-signed-in
     * toast.
     */
    private void handleSignIn() {
        if (sessionManager.getCurrentUser() != null) {
            showAlreadySignedIn();
        } else {
            HomeActivity.Companion.launchSignIn(this);
        }
    }

    /**
     * The category id is taken from the URI's last segment; when getLastSegmentId gives null, true
     * is returned so the parsing error is shown.
     */
    private boolean handleCategory(Uri uri) {
        boolean error;
        final Long categoryId = DeepLinkUtils.getLastSegmentId(uri);
        if (categoryId == null) {
            error = true;
        } else {
            ProductCategoryActivity.start(this, categoryId);
            error = false;
        }
        return error;
    }

    private void handleRegistration() {
        if (sessionManager.getCurrentUser() != null) {
            showAlreadySignedIn();
        } else {
            HomeActivity.Companion.launchRegister(this);
        }
    }

    /**
     * Three outcomes: no user or a non-agent sees feature not available, an agent in no network
     * goes to create or join, and an owner or member goes to the network screen.
     */
    private void handleNetwork() {
        final User user = sessionManager.getCurrentUser();

        if (user == null || !user.isAgent()) {
            showFeatureNotAvailable();
        } else if (!user.networkOwner && !user.networkMember) {
            CreateEditJoinNetworkActivity.start(this);
        } else {
            NetworkActivity.start(this);
        }
    }

    private void handleNotifications() {
        if (sessionManager.getCurrentUser() != null) {
            NotificationActivity.start(this);
        } else {
            showPleaseSignIn();
        }
    }

    private void handleUserProfile() {
        if (sessionManager.getCurrentUser() != null) {
            UserProfileActivity.start(this);
        } else {
            showPleaseSignIn();
        }
    }

    private void handlePaymentHistory() {
        if (sessionManager.getCurrentUser() != null) {
            PaymentHistoryActivity.start(this);
        } else {
            showPleaseSignIn();
        }
    }

    /**
     * The checks run in order: signed out first, then agent, so a signed-out user is asked to sign
     * in rather than told the feature is unavailable.
     */
    private void handleMyLocation() {
        final User user = sessionManager.getCurrentUser();
        if (user == null) {
            showPleaseSignIn();
        } else if (user.isAgent()) {
            MyLocationActivity.start2(this);
        } else {
            showFeatureNotAvailable();
        }
    }

    /**
     * A null user or a consumer may proceed, and user != null tells BecomeAgentActivity whether
     * the visitor is signed in; any other signed-in user is treated as already an agent.
     */
    private void handleBecomeAgent() {
        final User user = sessionManager.getCurrentUser();

        if (user == null || user.isConsumer()) {
            BecomeAgentActivity.start(this, user != null);
        } else {
            showAlreadyAgent();
        }
    }

    private void showPleaseSignIn() {
        showToastAndGoHome(R.string.please_sign_in);
    }

    private void showFeatureNotAvailable() {
        showToastAndGoHome(R.string.feature_not_available);
    }

    /**
     * Uses the invitation's intent when the lookup succeeded and otherwise the intent that started
     * this activity, so a plain link still routes when there is no invitation.
     */
    public void handleAppInvite(AppInviteInvitationResult result) {
        if (result.getStatus().isSuccess()) {
            handleIntentData(result.getInvitationIntent());
        } else {
            handleIntentData(getIntent());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_deep_link;
    }

    @Override
    protected void injectComponent() {
        // The base injection runs first, then this activity's own fields are filled from the
        // DeepLinkComponent.
        super.injectComponent();
        RetainedComponentFragment.getComponent(this, DeepLinkComponent.class).inject(this);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Only logs. No routing happens in this callback.
        Log.e("DeepLinkActivity", "Connection to Google Play Services failed: " + result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        // Recorded before super so the app start trace covers this activity's own setup; onStart
        // and onResume follow the same pattern.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.deeplink.DeepLinkActivity");
        super.onCreate(savedInstanceBundle);

        // 0 is ConnectionResult.SUCCESS; without usable Play services the launching intent is
        // routed directly.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0) {
            // enableAutoManage ties the client's connection to this activity and sends connection
            // failures to onConnectionFailed.
            GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(AppInvite.API)
                    .build();
            // false keeps the invitation API from launching the link itself, so the result comes
            // to onResult and this class does the routing.
            AppInvite.AppInviteApi.getInvitation(googleApiClient, this, false)
                    .setResultCallback(this);
        } else {
            handleIntentData(getIntent());
        }
    }

    @Override
    public void onResult(Result result) {
        // getInvitation is the only call that registers this callback, so the result is always an
        // AppInviteInvitationResult.
        handleAppInvite((AppInviteInvitationResult) result);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.deeplink.DeepLinkActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.deeplink.DeepLinkActivity");
        super.onStart();
    }

    //region Injection

    @Override
    public List<Object> getFragmentList() {
        // Builds a single DeepLinkComponent on top of the application component and returns it as
        // a one-element list.
        return Collections.singletonList(
                DaggerDeepLinkComponent.builder()
                        .applicationComponent(getAppComponent())
                        .build()
        );
    }
    //endregion Injection
}
