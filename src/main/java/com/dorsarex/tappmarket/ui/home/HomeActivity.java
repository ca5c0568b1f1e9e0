/*
 * Runs the home screen: a bottom navigation bar whose items swap tab fragments in a single
 * container, together with handling of launch extras, sign-in results, connectivity and Play
 * services. Other screens start it through the Companion launchers, which put either a tab tag or
 * a user action code into the intent; restoreSelectedTab and onResume read those extras and remove
 * them so each is acted on once. A navigation selection goes to the listener set in
 * setupBottomNavigation, which turns the item id into a tag with getTagForMenuItemId and then
 * reattaches or builds the fragment with that tag. The injected presenter turns activity results
 * into PurchaseView callbacks, and each callback first dismisses the progress dialog from
 * showLoadingDialog.
 */
package com.dorsarex.tappmarket.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.agentHome.AgentHomeFragment;
import com.dorsarex.tappmarket.agentsMap.AgentsMapFragment;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.Purchase;
import com.dorsarex.tappmarket.models.products.SaleRequest;
import com.dorsarex.tappmarket.models.products.ShippableOrder;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.becomeAgent.BecomeAgentActivity;
import com.dorsarex.tappmarket.ui.home.bottomNavigation.BottomNavigationLayout;
import com.dorsarex.tappmarket.ui.home.catalog.DaggerProductCatalogComponent;
import com.dorsarex.tappmarket.ui.home.catalog.ProductCatalogFragment;
import com.dorsarex.tappmarket.ui.home.toppicks.TopPicksFragment;
import com.dorsarex.tappmarket.ui.onboarding.OnboardingActivity;
import com.dorsarex.tappmarket.ui.products.SellProductActivity;
import com.dorsarex.tappmarket.ui.products.order.ScannedOrderActivity;
import com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterActivity;
import com.dorsarex.tappmarket.ui.support.SupportActivity;
import com.dorsarex.tappmarket.util.AppPrefs;
import com.dorsarex.tappmarket.util.Dialogs;
import com.dorsarex.tappmarket.util.PhoneNumberStorage;
import com.dorsarex.tappmarket.util.SnackbarHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Top level HomeActivity shows when main top items launched
 */
public final class HomeActivity extends BaseTopLevelActivity
        implements TargetHighlightView.Listener,
        SignInFragment.SignInListener,
        PurchaseView,
        BecomeAgentFragment.BecomeAgentListener {

    /**
     * The tab strings do three jobs: they are values of the tabKey intent extra, fragment tags in
     * the support FragmentManager, and the value saved under selectedTabKeyValue. A change to one
     * of them changes all three uses at once.
     */
    private static String tabKey = "tab";
    private static String userActionKey = "user_action";
    private static String noTabPreferred = "no_tab_preferred";
    private static String dealsTab = "home_deals";
    private static String productsTab = "home_products";
    private static String agentTab = "home_agent";
    private static String consumerAgentTab = "home_agent_consumer";
    private static String anonymousAgentTab = "home_agent_anonymous";
    private static String mapTab = "home_map";
    /**
     * Codes carried in the userActionKey extra and read in onResume. noAction is only the fallback
     * for getIntExtra, so it matches none of the branches.
     */
    private static int noAction = -1;
    private static int signInAction = 1;
    private static int registerAction = 2;
    private static int supportAction = 3;
    /**
     * Bundle key under which onSaveInstanceState stores the selected tab's tag for
     * restoreSelectedTab.
     */
    private static String selectedTabKeyValue = "selectedTab";
    private static int playServicesRequestCode = 100;
    /**
     * Request code that handleUserState uses to tell a sign-in started from this screen
     * (openSignIn) apart from any other sign-in or sign-out.
     */
    private static int signInRequestCode = 111;
    /**
     * Raw map from a boxed view id to a View, created lazily by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Set by injectComponent and detached in onPause. onActivityResult hands it every result that
     * carries data.
     */
    @Inject    public PurchasePresenter presenter;
    /**
     * Shared by createOfflineSnackbar and ConnectivityChangeReceiver. Null means no offline
     * snackbar is showing.
     */
    private Snackbar snackbar;
    /**
     * Non-null only from registerConnectivityReceiver in onResume until
     * unregisterConnectivityReceiver in onPause.
     */
    private ConnectivityChangeReceiver connectivityReceiver;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    // Lifecycle
    // -------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launch time is recorded before super.onCreate, so the Firebase start trace includes
        // the base class setup.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.home.HomeActivity");
        super.onCreate(savedInstanceState);
        // The intent handler sees the launch intent before any extras are read or removed below.
        intentHandler.handleNewIntent(this, getIntent());
        settings.onActivityPaused(this);
        settings.onActivityStarted(this);

        // Marks onboarding as shown before starting it, so the next launch skips it.
        // startOnboarding finishes this activity, which is why the tab and drawer setup in the
        // else branch does not run.
        if (AppPrefs.instance.isOnboardingPending(this)) {
            intentHandler.pushOnboardingDisplayed();
            AppPrefs.instance.markOnboardingShowed(this);
            startOnboarding();
        } else {
            setToggleIconRes(R.id.homeItem);
            setBasketEnabled(true);
            setSearchVisible(false);
            // The listener must be in place before restoreSelectedTab selects an item, since that
            // listener is what builds the tab fragments.
            setupBottomNavigation();
            // -- open drawer on start
            if (savedInstanceState == null) {
                openDrawer();
            }
            restoreSelectedTab(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.home.HomeActivity");
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passing null means only the tabKey extra, or the role-based default, decides the tab.
        // The saved tab from an earlier instance plays no part here.
        restoreSelectedTab((Bundle)null);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.home.HomeActivity");
        super.onResume();
        // Clears any stored phone number each time the screen comes to the front.
        PhoneNumberStorage.clearPhoneNumber(this);
        checkPlayServices();
        settings.onActivityStopped(this);
        createOfflineSnackbar();
        registerConnectivityReceiver();

        // The action extra is removed before it is dispatched, so later resumes of the same intent
        // do not open the sign-in, register or support screen again. An unknown code is removed
        // and ignored.
        if (getIntent().hasExtra(userActionKey)) {
            int action = getIntent().getIntExtra(userActionKey, noAction);
            getIntent().removeExtra(userActionKey);
            if (action == signInAction) {
                SignInRegisterActivity.start(this);
            } else if (action == registerAction) {
                SignInRegisterActivity.startForRegistration(this);
            } else if (action == supportAction) {
                SupportActivity.start(this);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        settings.reset();
        // Pairs with registerConnectivityReceiver in onResume. Without this, each resume would
        // leave one more receiver registered.
        unregisterConnectivityReceiver();
        presenter.detach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tag rather than the item id. For example, the agent item with a consumer
        // signed in saves "home_agent_consumer", and restoreSelectedTab maps that back to
        // action_agent.
        outState.putString(selectedTabKeyValue, getTagForMenuItemId(
                ((BottomNavigationLayout) findCachedView(R.id.bottomNavigationView)).getSelectedItemId()));
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        // Fills the @Inject field presenter from the HomeComponent that RetainedComponentFragment
        // supplies for this activity.
        RetainedComponentFragment.<HomeComponent>getComponent(this, HomeComponent.class).inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data Intent are not passed to the presenter, whatever their request or
        // result code.
        if (data != null) {
            presenter.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // With the drawer disabled, back closes the screen at once. Otherwise, if a target
        // highlight was showing, hiding it uses up the back press.
        if (!isDrawerEnabled()) {
            finish();
        } else if (!TargetHighlightView.Companion.hide(this)) {
            if (isDrawerOpen()) {
                openDrawer();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // The drawer toggle's action view is the anchor for the hint. Without the menu or that
        // item there is no anchor, so no hint is shown.
        View agentHomeView = menu != null && menu.findItem(R.id.action_open_drawer) != null ?
                menu.findItem(R.id.action_open_drawer).getActionView() : null;
        if (agentHomeView != null
                && AppPrefs.instance.isDrawerToggleHintPending(this)) {
            // The flag is cleared before the hint is shown, so the hint appears at most once even
            // if the menu is built again.
            AppPrefs.instance.clearDrawerToggleHint(this);
            TargetHighlightView.Companion.show(this, agentHomeView, this);
        }
        return true;
    }

    @Override
    public void showLoadingDialog() {
        // Non-cancelable, so it stays until one of the show* callbacks below dismisses it.
        ProgressDialogFragment.showNonCancelableProgress(getSupportFragmentManager());
    }

    // Overidden Methods
    // -------------------------------------------------------------------------------------
    @Override
    public void openSignIn() {
        SignInRegisterActivity.startForResult(this, signInRequestCode);
    }

    @Override
    public void onSignIn() {
        // The flag tells BecomeAgentActivity whether a user is signed in at this moment.
        BecomeAgentActivity.start(this, userManager.getCurrentUser() != null);
    }

    @Override
    public void onTargetHighlightClicked() {
        TargetHighlightView.Companion.hide(this);
    }

    @Override
    public void showPurchase(Purchase purchase, ProductCategory productCategory) {
        // When no user is signed in, the only effect is that the progress dialog is dismissed.
        // Nothing is recorded and no screen opens.
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        User user = userManager.getCurrentUser();
        if (user != null) {
            intentHandler.pushQrScan(
                    user.userId,
                    purchase.getBuyerId(),
                    purchase.getProductId());
            startActivity(SellProductActivity.createPurchaseIntent(getBaseContext(), purchase, productCategory));
        }
    }

    @Override
    public void showSaleRequest(SaleRequest saleRequest) {
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        User user = userManager.getCurrentUser();
        if (user != null) {
            // A sale request has no buyer, so null goes in the buyer slot of the scan event.
            intentHandler.pushQrScan(
                    user.userId,
                    null,
                    saleRequest.productId);
            startActivity(SellProductActivity.createIntentWithDetails(this, saleRequest.productId, null,
                    saleRequest.emailAddress, saleRequest.phoneNumber, saleRequest.dynamicInput, null));
        }
    }

    @Override
    public void showOrder(ShippableOrder shippableOrder, String qrId) {
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        // Unlike the purchase and sale-request paths, this one needs no signed-in user.
        intentHandler.pushQrScanOrder();
        ScannedOrderActivity.start(this, shippableOrder, qrId);
    }

    @Override
    public void showError(Throwable error) {
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        // The error itself is not shown. Every failure gives the same "QR code not recognized"
        // dialog.
        showQrNotRecognizedDialog();
    }

    @Override
    protected void onUserSignedIn(@NonNull User user, int requestCode) {
        super.onUserSignedIn(user, requestCode);
        // Sign-in and sign-out share one path, so both rebuild the tab set from the user's
        // consumer flag and the request code.
        handleUserState(user.isConsumer(), requestCode);
    }

    @Override
    protected void onUserSignedOut(@NonNull User user, int requestCode) {
        super.onUserSignedOut(user, requestCode);
        handleUserState(user.isConsumer(), requestCode);
    }

    // Private
    // -------------------------------------------------------------------------------------

    public final class ConnectivityChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the "noConnectivity" boolean extra that comes with the connectivity-change
            // broadcast. A broadcast without extras changes nothing.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (!extras.getBoolean("noConnectivity")) {
                    // On reconnect the snackbar is dismissed and the field is set to null, so the
                    // next loss of connection shows a new one.
                    if (snackbar != null) {
                        snackbar.dismiss();

                        snackbar = null;
                    }

                } else {
                    // The null check keeps a second offline snackbar from stacking on one that is
                    // already shown, including one from createOfflineSnackbar.
                    if (snackbar == null) {
                        snackbar = SnackbarHelper.showOfflineSnackbar(HomeActivity.this);
                    }

                }
            }
        }
    }

    /**
     * Rebuilds the UI after the user's state has changed.
     *
     * @param isConsumer whether the user is a consumer
     */
    private void handleUserState(boolean isConsumer, int requestCode) {
        // sign-in started by this activity: go back to the agent tab
        if (requestCode == signInRequestCode) {
            ((BottomNavigationLayout) findCachedView(R.id.bottomNavigationView)).selectItem(R.id.action_agent);
        } else {
            // For any other request code, the home screen is launched with a role-based tab:
            // products for consumers, deals for everyone else. The drawer is then closed.
            if (isConsumer) {
                Companion.launchProducts(this);
            } else {
                Companion.launchDeals(this);
            }
            closeDrawer();
        }
    }

    private void checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // On SUCCESS the device registers for push. Only this branch registers, so a device
        // without working Play services never does.
        if (result == ConnectionResult.SUCCESS) {
            // -- play services is ready
            intentHandler.registerForPush(this);
        } else if (googleAPI.isUserResolvableError(result)) {
            // -- error the user can resolve
            if (AppPrefs.instance.isServicesDialogPending(this)) {
                // -- clear flag and show dialog
                AppPrefs.instance.clearServicesDialog(this);
                // The resolvable-error dialog is shown only while the pending flag is set, and the
                // flag is cleared first, so it appears once. If the dialog cannot be shown, a
                // toast with the error text is shown in its place.
                if (!googleAPI.showErrorDialogFragment(this, result, playServicesRequestCode)) {
                    Toast.makeText(this, googleAPI.getErrorString(result), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // An error the user cannot resolve gives a toast on every resume, because no flag
            // limits it.
            Toast.makeText(this, googleAPI.getErrorString(result), Toast.LENGTH_LONG).show();
        }
    }

    private void setupBottomNavigation() {
        ((BottomNavigationLayout) findCachedView(R.id.bottomNavigationView))
                .setOnNavigationItemSelectedListener(new BottomNavigationLayout.Listener() {
            @Override
            public void onItemSelected(int id) {
                // The tag depends on the current user for the agent item, so the same item can map
                // to different fragments before and after sign-in.
                String tag = getTagForMenuItemId(id);
                Fragment selectedFragment = getSupportFragmentManager().findFragmentByTag(tag);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.bottom_nav_fade_in, R.anim.bottom_nav_fade_out,
                                R.anim.bottom_nav_fade_in,
                                R.anim.bottom_nav_fade_out);

                // take every existing tab fragment off screen
                List<String> tabTags = getTabTags();
                // Holds one entry per known tab tag. The entry is null for a tag whose fragment
                // was never added.
                Collection<Fragment> tabFragments = new ArrayList<>(tabTags.size());
                for (String tabTag : tabTags) {
                    Fragment tabFragment = getSupportFragmentManager().findFragmentByTag(tabTag);

                    tabFragments.add(tabFragment);
                }

                Collection<Fragment> existingFragments = new ArrayList<>();
                for (Fragment tabFragment : tabFragments) {
                    if (tabFragment != null) {
                        existingFragments.add(tabFragment);
                    }
                }

                for (Fragment fragment : existingFragments) {
                    // Every existing tab fragment is detached, including the selected one, so that
                    // attach below returns it to the screen.
                    transaction.detach(fragment);
                }

                // The transaction is committed only when the selected fragment is detached or new.
                // If it is already attached, nothing is committed, so the detaches queued above
                // are dropped and the screen stays as it is.
                if (selectedFragment != null) {
                    if (selectedFragment.isDetached()) {
                        transaction.attach(selectedFragment).commit();
                    }
                } else {
                    // The first visit to a tab builds its fragment with createFragment and adds it
                    // under its tag, so later visits find it with findFragmentByTag.
                    transaction.add(R.id.fragment_container, createFragment(tag), tag).commit();
                }

            }
        });
    }

    private List<String> getTabTags() {
        // Lists all six tags, including the three agent variants, so a tab built for an earlier
        // user role is still detached when the user switches tabs.
        return Arrays.asList(new String[]{Companion.getDealsTab(),
                Companion.getProductsTab(), Companion.getAgentTab(),
                Companion.getAnonymousAgentTab(),
                Companion.getConsumerAgentTab(), Companion.getMapTab()});
    }

    private void showQrNotRecognizedDialog() {
        Dialogs.createErrorDialog(this)
                .setMessage(getString(R.string.activity_home_qr_code_not_recognized))
                .show();
    }

    private void startOnboarding() {
        Intent intent = new Intent(this, OnboardingActivity.class);
        // The user goes to onboarding, and this activity finishes instead of staying underneath.
        startClearedActivity(intent);
    }

    private String getTagForMenuItemId(int id) {
        switch (id) {
            case R.id.action_deals:
                return Companion.getDealsTab();
            case R.id.action_products:
                return Companion.getProductsTab();
            case R.id.action_agent:
                User user = userManager.getCurrentUser();
                // A null Boolean stands for "nobody signed in", a third case beside consumer and
                // non-consumer.
                Boolean isConsumer = user != null ? user.isConsumer() : null;
                // The three cases map to three tags: nobody signed in gives the anonymous agent
                // tab, a consumer gives the consumer agent tab, and any other signed-in user gives
                // the agent tab.
                return isConsumer == null ? Companion.getAnonymousAgentTab() :
                        Boolean.TRUE.equals(isConsumer) ? Companion.getConsumerAgentTab() :
                                Companion.getAgentTab();
            case R.id.action_map:
                return Companion.getMapTab();
            default:
                // A menu item outside the four tab ids is a programming error and crashes instead
                // of showing an empty tab.
                throw new RuntimeException("Unknown bottom navigation item with id " + id);
        }
    }

    private Fragment createFragment(String tag) {
        Fragment fragment;
        // Each tag maps to one fragment type: the anonymous agent tag to BecomeAgentFragment, and
        // the consumer agent tag to SignInFragment. Any tag outside the six throws.
        if (TextUtils.equals(tag, Companion.getDealsTab())) {
            fragment = (Fragment) (new TopPicksFragment());
        } else if (TextUtils.equals(tag, Companion.getProductsTab())) {
            fragment = (Fragment) (new ProductCatalogFragment());
        } else if (TextUtils.equals(tag, Companion.getAgentTab())) {
            fragment = (Fragment) (new AgentHomeFragment());
        } else if (TextUtils.equals(tag, Companion.getAnonymousAgentTab())) {
            fragment = (Fragment) (new BecomeAgentFragment());
        } else if (TextUtils.equals(tag, Companion.getConsumerAgentTab())) {
            fragment = (Fragment) (new SignInFragment());
        } else {
            if (!TextUtils.equals(tag, Companion.getMapTab())) {
                throw new RuntimeException("Unknown fragment tag " + tag);
            }

            AgentsMapFragment mapFragment = AgentsMapFragment.newInstance();
            fragment = (Fragment) mapFragment;
        }

        return fragment;
    }

    private void startClearedActivity(Intent intent) {
        // -- clear top of stack
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void restoreSelectedTab(Bundle savedInstanceState) {
        // The extra is removed right after it is read, so a recreation or a new intent does not
        // force the same tab again.
        String selectedTab = getIntent().getStringExtra(tabKey);
        if (selectedTab == null) {
            selectedTab = noTabPreferred;
        }
        getIntent().removeExtra(tabKey);
        // The saved tab counts only when the intent gave no tab. An explicit tabKey extra always
        // overrides it.
        if (savedInstanceState != null && TextUtils.equals(selectedTab, noTabPreferred)) {
            selectedTab = savedInstanceState.getString(selectedTabKeyValue, noTabPreferred);
        }
        // -- if no tab preferred, show default tab according to user's role
        if (TextUtils.equals(selectedTab, noTabPreferred)) {
            User user = userManager.getCurrentUser();
            // With no user, or a user who is not an agent, selectedTab stays noTabPreferred and
            // the item chosen below falls through to action_deals.
            boolean isAgent = user != null ? user.isAgent() : false;
            if (isAgent) {
                selectedTab = agentTab;
            } else {
                selectedTab = noTabPreferred;
            }
        }
        // -- select tab by tag
        ((BottomNavigationLayout) findCachedView(R.id.bottomNavigationView)).selectItem(
                TextUtils.equals(selectedTab, dealsTab) ? R.id.action_deals :
                        TextUtils.equals(selectedTab, productsTab) ? R.id.action_products :
                                TextUtils.equals(selectedTab, agentTab) ? R.id.action_agent :
                                        TextUtils.equals(selectedTab, consumerAgentTab) ? R.id.action_agent :
                                                TextUtils.equals(selectedTab, anonymousAgentTab) ? R.id.action_agent
                                                        : TextUtils.equals(selectedTab, mapTab) ? R.id.action_map
                                                                : R.id.action_deals);
    }

    @Override
    public List<Object> getFragmentList() {
        // Builds a new HomeComponent and a new ProductCatalogComponent from the application
        // component on every call.
        List<Object> objectList = Arrays.asList(new Object[]{
                DaggerHomeComponent.builder().setApplicationComponent(getAppComponent()).build(),
                DaggerProductCatalogComponent.builder().applicationComponent(getAppComponent()).build()});
        return objectList;
    }

    private void createOfflineSnackbar() {
        // Covers the case where the app is already offline at resume, before the receiver gets any
        // broadcast.
        if (!TappMarketApplication.isNetworkConnected()) {
            snackbar = SnackbarHelper.showOfflineSnackbar(this);
        }
    }

    private void unregisterConnectivityReceiver() {
        if (connectivityReceiver != null) {
            this.unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    private void registerConnectivityReceiver() {
        // A new receiver is made on each resume. This is safe for the pause/resume cycle only
        // because onPause unregisters the old one and sets the field to null.
        connectivityReceiver = new ConnectivityChangeReceiver();

        // -- listen for connectivity changes
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Caches whatever findViewById returns. A null result is stored too, but it is looked up
        // again on the next call, because a null from get counts as a miss.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Single instance through which launchers and tab tags are reached, both from inside the
     * activity and from other screens.
     */
    public static final Companion Companion = new Companion();

    /**
     * Every launcher starts the activity with an explicit intent. Those using CLEAR_TOP bring an
     * existing instance to the top of the task, with either a tab tag or a user action code as the
     * extra.
     */
    public static final class Companion {

        private Companion() {
        }

        private final String getDealsTab() {
            return HomeActivity.dealsTab;
        }

        private final String getProductsTab() {
            return HomeActivity.productsTab;
        }

        private final String getAgentTab() {
            return HomeActivity.agentTab;
        }

        private final String getConsumerAgentTab() {
            return HomeActivity.consumerAgentTab;
        }

        private final String getAnonymousAgentTab() {
            return HomeActivity.anonymousAgentTab;
        }

        private final String getMapTab() {
            return HomeActivity.mapTab;
        }

        /**
         * noTabPreferred makes restoreSelectedTab choose the tab: agents get the agent tab, and
         * everyone else gets deals.
         */
        public final void launchDefault(Context from) {
            from.startActivity(
                    (new Intent(from, HomeActivity.class))
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra(tabKey, noTabPreferred));
        }

        public final void launchDeals(Context from) {
            from.startActivity(
                    (new Intent(from, HomeActivity.class))
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra(tabKey, dealsTab));
        }

        public final void launchProducts(Context from) {
            from.startActivity(
                    (new Intent(from, HomeActivity.class))
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra(tabKey, productsTab));
        }

        /**
         * Home opens on its usual tab, and then onResume starts the sign-in screen on top from the
         * action extra.
         */
        public final void launchSignIn(Context from) {
            from.startActivity(
                    (new Intent(from, HomeActivity.class))
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra(userActionKey, signInAction));
        }

        public final void launchRegister(Context from) {
            from.startActivity(
                    (new Intent(from, HomeActivity.class))
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra(userActionKey, registerAction));
        }

        public final void launchSupport(Context from) {
            from.startActivity(
                    (new Intent(from, HomeActivity.class))
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra(userActionKey, supportAction));
        }

        // Names other screens use for the launchers above.

        public final void start(Context from) {
            // Like the three aliases below, this only delegates to launchDefault, so every one of
            // them behaves the same.
            launchDefault(from);
        }

        public final void startFrom(Context from) {
            launchDefault(from);
        }

        public final void navigateHome(Context from) {
            launchDefault(from);
        }

        public final void returnHome(Context from) {
            launchDefault(from);
        }

        /**
         * Both this and openProducts open home on the products tab.
         */
        public final void startBrowsing(Context from) {
            launchProducts(from);
        }

        public final void openProducts(Context from) {
            launchProducts(from);
        }

        public final void startSignIn(Context from) {
            launchSignIn(from);
        }

        public final void startRegistration(Context from) {
            launchRegister(from);
        }

        /**
         * Home as the only screen of a new task, for example after sign-out, so back does not lead
         * into screens of the old session.
         */
        public final void forNewTask(Context from) {
            from.startActivity(
                    (new Intent(from, HomeActivity.class))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .putExtra(tabKey, noTabPreferred));
        }

        /**
         * These getters let other screens read the extra keys the launchers and restoreSelectedTab
         * use.
         */
        public final String getTabKey() {
            return HomeActivity.tabKey;
        }

        public final String getUserActionKey() {
            return HomeActivity.userActionKey;
        }
    }

}
