/*
 * Builds every top-level screen inside a drawer layout and keeps the drawer, the toolbar buttons
 * and the unread badges in step with the signed-in user. onCreate wraps the subclass page, wires
 * the header and rows, and applies the NavigationMenuConfig for the cached user. onStart opens one
 * CompositeSubscription for the user, basket, event-bus and message-count streams, and onStop
 * drops it. User changes flow through onUserLoaded into applyMenuConfig and the header, and chat
 * events lead to an off-thread recount of unread messages. The options menu reads the stored flags
 * and counts each time it is rebuilt, so setters store a value and invalidate the menu.
 */
package com.dorsarex.tappmarket.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailListActivity;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.BaseEvent;
import com.dorsarex.tappmarket.events.ClearEvent;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.events.requests.ChatRequest;
import com.dorsarex.tappmarket.events.requests.RefreshRequest;
import com.dorsarex.tappmarket.events.responses.ChatResponse;
import com.dorsarex.tappmarket.events.responses.MessageResponse;
import com.dorsarex.tappmarket.locationAnnouncement.GetStartedActivity;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.CreateEditJoinNetworkActivity;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.settings.SettingsActivity;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.shoppingBasket.ui.ShoppingBasketActivity;
import com.dorsarex.tappmarket.shoppingBasket.ui.ShoppingBasketIndicatorView;
import com.dorsarex.tappmarket.supersearch.SearchActivity;
import com.dorsarex.tappmarket.ui.becomeAgent.BecomeAgentActivity;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.messaging.MessagingActivity;
import com.dorsarex.tappmarket.ui.recentlyViewedProduct.RecentlyViewedProductActivity;
import com.dorsarex.tappmarket.ui.salesHistory.PaymentHistoryActivity;
import com.dorsarex.tappmarket.util.ActivityCallbacks;
import com.dorsarex.tappmarket.util.ViewUtils;
import com.dorsarex.tappmarket.views.BadgeTabView;
import com.dorsarex.tappmarket.views.DrawerItemView;
import com.dorsarex.tappmarket.views.NavigationDrawerHeader;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's top-level screens: a navigation drawer (header with user and balance, items
 * built from {@link NavigationMenuConfig}), a toolbar with drawer toggle, basket and search
 * buttons, and for a signed-in user a messages button with the unread count (also a dot on the
 * toggle). The user and balance are loaded on every start.
 */
public abstract class BaseTopLevelActivity extends BaseActionBarActivity {
    private static final String TAG = BaseTopLevelActivity.class.getSimpleName();

    /** FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP: drawer targets reuse a running screen. */
    private static final int DRAWER_INTENT_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    /** Every drawer row the layout holds; the config decides which are shown. */
    private static final int[] ALL_DRAWER_ITEM_IDS = {
            R.id.homeItem,
            R.id.recentlyViewedItem,
            R.id.paymentHistoryItem,
            R.id.announceLocationItem,
            R.id.networkItem,
            R.id.joinNetworkItem,
            R.id.balanceTrails,
            R.id.becomeTappAgent,
            R.id.settingsItem
    };

    @Inject
    public UserRepository userManager;
    @Inject
    public AppConfig appPreferences;
    @Inject
    public AnalyticsTracker intentHandler;
    @Inject
    public TappMarketService marketService;
    @Inject
    public ActivityCallbacks settings;
    @Inject
    public CatalogRepository dataCache;
    @Inject
    public SupportIssueStore chatManager;
    @Inject
    public ChatRepository chatNavigator;
    @Inject
    public ChatStore messageCounter;
    @Inject
    public EventBus eventBus;
    @Inject
    public ShoppingBasket basketManager;

    /**
     * This is the root of the content view, built in onCreate; it is null before that, which
     * isDrawerOpen checks for.
     */
    private DrawerLayout drawerLayout;
    /**
     * This is the parent of the header, at index 0, and of all the rows; applyMenuConfig reorders
     * rows inside it.
     */
    private ViewGroup drawerItems;
    /**
     * Starts as an EmptyTopLevelView so header calls have a non-null target before onCreate
     * installs the real NavigationDrawerHeader.
     */
    private TopLevelView drawerHeader = new EmptyTopLevelView();
    /**
     * Set in onCreateOptionsMenu and null until the menu exists, which is why setBasketActive
     * checks it.
     */
    private ShoppingBasketIndicatorView basketIndicator;
    /**
     * Set in onCreateOptionsMenu and null until then, which is why showMessageBadge checks it.
     */
    private TextView messagesBadge;
    /**
     * Holds the subscriptions of one start: created in onStart, unsubscribed and set to null in
     * onStop, so null means the screen is stopped.
     */
    private CompositeSubscription startSubscriptions;

    /**
     * isDrawerEnabled returns this stored value unless a subclass overrides that method.
     */
    private boolean drawerEnabled = true;
    /**
     * These are menu visibility flags that onCreateOptionsMenu reads; change them only through the
     * setters, which invalidate the menu.
     */
    private boolean basketEnabled = false;
    private boolean basketActive = false;
    private boolean searchVisible = true;
    /**
     * True only after setupActionBar has put the drawer toggle on the toolbar; setupToolbar clears
     * it. It gates both the messages button and the dot on the toggle.
     */
    private boolean toggleShown = false;
    /**
     * The drawer row of the current screen; 0 matches no row, so every tap navigates until
     * setToggleIconRes sets it.
     */
    private int selectedDrawerItemId = 0;
    /**
     * These are the last counts, kept so a menu rebuilt later can show them at once.
     */
    private int messageCount = 0;
    private int basketCount = 0;
    /**
     * Holds the signed-out config until onCreate applies the one for the current user.
     */
    private NavigationMenuConfig menuConfig = NavigationMenuConfig.forUser(null);

    // ---------------------------------------------------------------------------------------------
    // Static mappers used by the stream helpers of this package

    /**
     * Whether an event changes the unread message count: chat and support messages, refreshes and
     * clears.
     */
    static Boolean mapEvent(BaseEvent event) {
        // Returns false for any other event type and for null, since instanceof is false for null.
        return event instanceof ChatRequest
                || event instanceof ChatResponse
                || event instanceof MessageResponse
                || event instanceof RefreshRequest
                || event instanceof ClearEvent;
    }

    static IssueViewModel toViewModel(SupportIssue supportIssue) {
        return IssueViewModel.from(supportIssue);
    }

    static void displayError(Throwable throwable) {
        // Uses the application context, so the toast needs no live activity.
        Toast.makeText(TappMarketApplication.getInstance(), R.string.generic_error_api_request_failed, Toast.LENGTH_SHORT).show();
        Log.w(TAG, "Top level error shown", throwable);
    }

    static void logError(Throwable throwable) {
        Log.w(TAG, "Top level error", throwable);
    }

    static void reportError(Throwable throwable) {
        Log.e(TAG, "Top level failure", throwable);
    }

    // ---------------------------------------------------------------------------------------------
    // Hooks for subclasses

    /**
     * @return The page layout placed inside the drawer, below a standard toolbar unless it holds an
     * R.id.toolbar of its own.
     */
    protected int getLayoutResId() {
        return R.layout.layout_top_level_page;
    }

    protected boolean isSearchEnabled() {
        return true;
    }

    protected boolean isDrawerEnabled() {
        return drawerEnabled;
    }

    /**
     * @return Colour of the drawer toggle and toolbar icons.
     */
    protected int getToggleColor() {
        return ContextCompat.getColor(this, android.R.color.white);
    }

    // ---------------------------------------------------------------------------------------------
    // Lifecycle

    @Override
    protected void injectComponent() {
        // Each call builds a fresh component from the app component and injects this activity with
        // it.
        TopLevelActivityComponent.builder()
                .setApplicationComponent(getAppComponent())
                .build()
                .injectMembers(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent; setContentView below attaches it.
        drawerLayout = (DrawerLayout) LayoutInflater.from(this).inflate(R.layout.activity_top_level_drawer, null);
        final ViewGroup contentFrame = (ViewGroup) drawerLayout.findViewById(R.id.top_level_content);
        // Inflated against contentFrame without attaching, so its layout params are resolved while
        // the standard toolbar can still be added first and sit above it.
        final View page = LayoutInflater.from(this).inflate(getLayoutResId(), contentFrame, false);
        // Pages without their own toolbar get the standard one above them.
        if (page.findViewById(R.id.toolbar) == null) {
            LayoutInflater.from(this).inflate(R.layout.layout_top_level_toolbar, contentFrame, true);
        }
        // A height of 0 with weight 1 gives the page whatever height is left under the toolbar.
        contentFrame.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(drawerLayout);

        drawerItems = (ViewGroup) drawerLayout.findViewById(R.id.drawer_items);
        final NavigationDrawerHeader header = (NavigationDrawerHeader) drawerItems.findViewById(R.id.drawer_header);
        // Each header action closes the drawer first, so the screen is not found with the drawer
        // open on return.
        header.setListener(new NavigationDrawerHeader.Listener() {
            @Override
            public void onSignInClick() {
                closeDrawerNow();
                HomeActivity.Companion.launchSignIn(BaseTopLevelActivity.this);
            }

            @Override
            public void onDepositClick() {
                closeDrawerNow();
                startDrawerTarget(com.dorsarex.tappmarket.ui.deposit.DepositActivity.class);
            }

            @Override
            public void onEditProfileClick() {
                closeDrawerNow();
                com.dorsarex.tappmarket.ui.userProfile.UserProfileActivity.start(BaseTopLevelActivity.this);
            }
        });
        drawerHeader = header;

        // Every row gets a listener, hidden or not; onDrawerItemClick decides what a tap does.
        for (final int itemId : ALL_DRAWER_ITEM_IDS) {
            drawerItems.findViewById(itemId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDrawerItemClick(itemId);
                }
            });
        }

        // applyMenuConfig looks rows up in drawerItems, so it runs only after they are found and
        // wired. setDrawerEnabled runs last because it may redo setupActionBar when the drawer is
        // off.
        setupActionBar();
        applyMenuConfig(NavigationMenuConfig.forUser(userManager.getCurrentUser()));
        setDrawerEnabled(isDrawerEnabled());
    }

    @Override
    protected void onStart() {
        super.onStart();
        settings.onActivityStarted(this);

        // Created before anything adds to it, because reloadUserAndBalance and refreshMessageCount
        // below both add subscriptions here.
        startSubscriptions = new CompositeSubscription();
        // Shows the cached user at once; the server reload below may replace it later.
        onUserLoaded(userManager.getCurrentUser());
        startSubscriptions.add(userManager.getUserObservable()
                .compose(this.<User>lifecycleTransformer())
                .subscribe(UserAction.create(this), ErrorAction.create(this)));
        reloadUserAndBalance();

        // Each basket emission refreshes basketCount and emits whether anything is in the basket;
        // for example, 2 items give basketCount 2 and true.
        startSubscriptions.add(basketManager.observeProducts()
                .map(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object products) {
                        basketCount = basketManager.getTotalQuantity();
                        return basketCount > 0;
                    }
                })
                .compose(this.<Boolean>lifecycleTransformer())
                .subscribe(BooleanAction.create(this), ThrowableLogger.instance()));

        startSubscriptions.add(eventBus.observe()
                .filter(TopLevelEventMapper.instance())
                .compose(this.lifecycleTransformer())
                .subscribe(ActivityEventAction.create(this), ThrowableLogger.instance()));

        // Counts once on every start, since chat events that came while the screen was stopped
        // were not observed.
        refreshMessageCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        settings.onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        // Setting the field to null makes refreshMessageCount a no-op until the next onStart.
        if (startSubscriptions != null) {
            startSubscriptions.unsubscribe();
            startSubscriptions = null;
        }
        settings.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is closed.
        if (isDrawerOpen()) {
            closeDrawerNow();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onUserSignedIn(final User user, final int requestCode) {
        super.onUserSignedIn(user, requestCode);
        // The drawer shows the signed-in user at once, and then user and balance are reloaded from
        // the server.
        onUserLoaded(user);
        reloadUserAndBalance();
    }

    @Override
    protected void onUserSignedOut(final User user, final int requestCode) {
        super.onUserSignedOut(user, requestCode);
        // The drawer is rebuilt from whoever the repository now holds, not from the user passed
        // in.
        onUserLoaded(userManager.getCurrentUser());
    }

    /**
     * Looks a view up by id, typed to what the caller expects; throws ClassCastException on a
     * mismatch.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(final int id) {
        return (T) findViewById(id);
    }

    // ---------------------------------------------------------------------------------------------
    // Toolbar

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_top_level, menu);

        final MenuItem basketItem = menu.findItem(R.id.action_basket);
        // The basket button is an action view, so its taps come through its own listener, not
        // onOptionsItemSelected. It starts from the stored basketCount because the basket stream
        // may have emitted before the menu existed.
        basketIndicator = (ShoppingBasketIndicatorView) basketItem.getActionView();
        basketIndicator.setOnClickListener(SecondClickForwarder.create(this));
        basketIndicator.setItemsCount(basketCount);
        basketItem.setVisible(basketEnabled);

        // Screens with the drawer toggle show Messages to a signed-in user.
        final MenuItem messagesItem = menu.findItem(R.id.action_messages);
        // The messages button needs both the toggle on the toolbar and a config that shows the
        // badge.
        messagesItem.setVisible(toggleShown && menuConfig.isShowBadge());
        final View messagesView = messagesItem.getActionView();
        // This is an action view too, so it needs its own click listener.
        messagesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessagingActivity.start(BaseTopLevelActivity.this);
            }
        });
        // mutate keeps the tint from spreading to other users of the same drawable state.
        ViewUtils.tintDrawable(((ImageView) messagesView.findViewById(R.id.messages_icon)).getDrawable().mutate(), getToggleColor());
        messagesBadge = (TextView) messagesView.findViewById(R.id.messages_badge);
        // Now that messagesBadge exists, it takes the count that setMessageCount stored.
        showMessageBadge();

        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // Search is hidden if the subclass turns it off or setSearchVisible(false) was called.
        searchItem.setVisible(isSearchEnabled() && searchVisible);
        final Drawable searchIcon = searchItem.getIcon();
        if (searchIcon != null) {
            ViewUtils.tintDrawable(searchIcon.mutate(), getToggleColor());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean result;
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
            result = true;
        } else if (item.getItemId() == R.id.action_basket) {
            // onBasketClick ignores the view it gets, so passing the indicator, even while it is
            // null, changes nothing.
            onBasketClick(basketIndicator);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Sets up the toolbar as the action bar with the drawer toggle as its navigation icon (or no
     * icon when the drawer is disabled).
     */
    protected void setupActionBar() {
        // setupToolbar clears toggleShown first, so the flag ends true only when the branch below
        // puts the toggle back.
        setupToolbar();
        final Toolbar toolbar = getToolbar();
        if (isDrawerEnabled()) {
            toolbar.setNavigationIcon(toggleIcon());
            toolbar.setNavigationOnClickListener(FirstClickForwarder.create(this));
            toggleShown = true;
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * Any other navigation icon (back arrow, close) replaces the toggle.
     */
    @Override
    protected void setupToolbar() {
        toggleShown = false;
        super.setupToolbar();
    }

    private Drawable toggleIcon() {
        // Example: with showBadge on and 3 unread you get the menu icon with a dot; with 0 unread
        // or showBadge off you get the plain one.
        final int iconRes = menuConfig.isShowBadge() && messageCount > 0
                ? R.drawable.ic_circle_menu_white
                : R.drawable.ic_menu_white_24dp;
        // The drawable may be null, so only one that loaded is tinted.
        final Drawable drawable = AppCompatResources.getDrawable(this, iconRes);
        if (drawable != null) {
            ViewUtils.tintDrawable(drawable.mutate(), getToggleColor());
        }
        return drawable;
    }

    private void updateToggleIcon() {
        // Only a toolbar that shows the toggle gets the badge; back arrows stay as they are.
        if (toggleShown) {
            getToolbar().setNavigationIcon(toggleIcon());
        }
    }

    /**
     * Marks the drawer row of this screen, which also means the screen shows the drawer toggle.
     */
    protected void setToggleIconRes(final int drawerItemId) {
        // The screen's own row gets the default background and the others a selectable one.
        // drawerItems must exist, so call this only after onCreate.
        selectedDrawerItemId = drawerItemId;
        for (final int itemId : ALL_DRAWER_ITEM_IDS) {
            final DrawerItemView itemView = (DrawerItemView) drawerItems.findViewById(itemId);
            if (itemId == drawerItemId) {
                itemView.setDefaultBackground();
            } else {
                itemView.setSelectableBackground();
            }
        }
        // Puts the toggle back on the toolbar, which also sets toggleShown again.
        setupActionBar();
    }

    protected void setBasketEnabled(final boolean enabled) {
        basketEnabled = enabled;
        // Rebuilding the menu makes onCreateOptionsMenu read the new flag.
        supportInvalidateOptionsMenu();
    }

    protected void setShoppingBasketIconVisible(final boolean visible) {
        setBasketEnabled(visible);
    }

    protected void showBasketButton(final boolean show) {
        setBasketEnabled(show);
    }

    protected void setSearchVisible(final boolean visible) {
        searchVisible = visible;
        supportInvalidateOptionsMenu();
    }

    protected void showSearchButton(final boolean show) {
        setSearchVisible(show);
    }

    protected void setHomeEnabled(final boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
            getSupportActionBar().setHomeButtonEnabled(enabled);
        }
    }

    protected void setUpNavigationEnabled(final boolean enabled) {
        if (enabled) {
            showBackArrow();
        } else {
            getToolbar().setNavigationIcon(null);
        }
    }

    protected void setNavigationIconShown(final boolean shown) {
        if (shown) {
            // Showing the icon restores the drawer toggle through setupActionBar, not any icon set
            // earlier.
            setupActionBar();
        } else {
            getToolbar().setNavigationIcon(null);
        }
    }

    protected void setNavigationIcon(final int iconRes, final int tint) {
        setNavigationIconTinted(iconRes, tint);
    }

    protected void setTitleShown(final boolean shown) {
        showToolbarTitle(shown);
    }

    protected void setTitleVisible(final boolean visible) {
        showToolbarTitle(visible);
    }

    protected void showToolbarTitle(final boolean show) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(show);
        }
    }

    protected void setLogoVisible(final boolean visible) {
        if (visible) {
            getToolbar().setLogo(R.mipmap.ic_launcher);
        } else {
            getToolbar().setLogo(null);
        }
    }

    protected void setElevationEnabled(final boolean enabled) {
        showToolbarShadow(enabled);
    }

    protected void showToolbarShadow(final boolean show) {
        // An elevation of 0 removes the shadow, and the app bar, when the layout has one, gets the
        // same value.
        final float elevation = show ? getResources().getDimension(R.dimen.toolbar_elevation) : 0f;
        android.support.v4.view.ViewCompat.setElevation(getToolbar(), elevation);
        final View appBar = findViewById(R.id.appBarLayout);
        if (appBar != null) {
            android.support.v4.view.ViewCompat.setElevation(appBar, elevation);
        }
    }

    protected void setToolbarColors(final int backgroundColor, final int textColor) {
        applyToolbarColors(backgroundColor, textColor);
    }

    /**
     * Puts a toolbar that scrolled away back in place.
     */
    protected void resetToolbarTranslation() {
        getToolbar().setTranslationY(0f);
        final View appBar = findViewById(R.id.appBarLayout);
        // setExpanded(true, false) expands the bar without animation.
        if (appBar instanceof android.support.design.widget.AppBarLayout) {
            ((android.support.design.widget.AppBarLayout) appBar).setExpanded(true, false);
        }
    }

    /**
     * Goes through openDrawer, which closes the drawer instead when it is already open.
     */
    void onToggleClick(final View view) {
        openDrawer();
    }

    void onBasketClick(final View view) {
        ShoppingBasketActivity.start(this);
    }

    void setBasketActive(final Boolean active) {
        // basketActive only chooses what onCountChanged gets: with 3 items, active passes 3 and
        // inactive passes 0, while setItemsCount gets 3 either way.
        basketActive = active;
        if (basketIndicator != null) {
            basketIndicator.setItemsCount(basketCount);
            basketIndicator.onCountChanged(basketActive ? basketCount : 0);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Drawer

    protected void setDrawerEnabled(final boolean enabled) {
        drawerEnabled = enabled;
        // Locked closed means the user cannot swipe the drawer open.
        drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Only disabling while the toggle shows needs a redraw; enabling leaves the toolbar as it
        // is until setupActionBar runs again.
        if (toggleShown && !enabled) {
            // The toggle goes with the drawer.
            setupActionBar();
        }
    }

    protected boolean isDrawerOpen() {
        // Returns false before onCreate, while drawerLayout is still null.
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Opens the drawer, or closes it when it is already open, as the toggle does; callers use it
     * on back presses with the drawer open.
     */
    protected void openDrawer() {
        // A disabled drawer is never opened here, but an open one can still be closed.
        if (isDrawerOpen()) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (isDrawerEnabled()) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Closes the drawer, or opens it when it is closed; callers use it after a drawer navigation
     * and from the home button with the drawer closed.
     */
    protected void closeDrawer() {
        openDrawer();
    }

    private void closeDrawerNow() {
        // Unlike openDrawer and closeDrawer, this never opens the drawer; it runs before every
        // navigation from the drawer.
        if (isDrawerOpen()) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Shows the drawer rows of the config in its order.
     */
    private void applyMenuConfig(final NavigationMenuConfig config) {
        menuConfig = config;
        // Every row is hidden first, so rows the config leaves out stay gone.
        for (final int itemId : ALL_DRAWER_ITEM_IDS) {
            drawerItems.findViewById(itemId).setVisibility(View.GONE);
        }
        // Example: ids {settingsItem, homeItem} put settings at child 1 and home at child 2, right
        // under the header, with the hidden rows after them.
        final int[] itemIds = config.getItemIds();
        for (int i = 0; i < itemIds.length; i++) {
            final View item = drawerItems.findViewById(itemIds[i]);
            drawerItems.removeView(item);
            // Index 0 is the header.
            drawerItems.addView(item, i + 1);
            item.setVisibility(View.VISIBLE);
        }
        // The dot on the toggle and the messages button both depend on the config's showBadge, so
        // both are refreshed.
        updateToggleIcon();
        supportInvalidateOptionsMenu();
    }

    /**
     * Puts the drawer back to the signed-out state.
     */
    void resetDrawer() {
        applyMenuConfig(NavigationMenuConfig.forUser(null));
        drawerHeader.showUser(null);
        drawerHeader.showBalance(null);
        // Zero clears the header count and both badges.
        setMessageCount(0);
    }

    void onDrawerError(final Throwable throwable) {
        logError(throwable);
        // Keeps the header from staying in the progress state that reloadUserAndBalance started.
        drawerHeader.showContent();
    }

    private void onDrawerItemClick(final int itemId) {
        closeDrawerNow();
        // Tapping the current screen's own row only closes the drawer.
        if (itemId == selectedDrawerItemId) {
            return;
        }
        if (itemId == R.id.homeItem) {
            HomeActivity.Companion.launchDefault(this);
        } else if (itemId == R.id.recentlyViewedItem) {
            startDrawerTarget(RecentlyViewedProductActivity.class);
        } else if (itemId == R.id.paymentHistoryItem) {
            PaymentHistoryActivity.start(this);
        } else if (itemId == R.id.announceLocationItem) {
            // First-time use of location goes to GetStartedActivity, and later uses go to
            // MyLocationActivity.
            startDrawerTarget(com.dorsarex.tappmarket.util.AppPrefs.instance.isLocationFirstTime(this)
                    ? GetStartedActivity.class : com.dorsarex.tappmarket.locationAnnouncement.MyLocationActivity.class);
        } else if (itemId == R.id.networkItem) {
            NetworkActivity.start(this);
        } else if (itemId == R.id.joinNetworkItem) {
            CreateEditJoinNetworkActivity.start(this);
        } else if (itemId == R.id.balanceTrails) {
            startDrawerTarget(BalanceTrailListActivity.class);
        } else if (itemId == R.id.becomeTappAgent) {
            // The flag passed is whether a user is signed in.
            BecomeAgentActivity.start(this, userManager.getCurrentUser() != null);
        } else if (itemId == R.id.settingsItem) {
            startDrawerTarget(SettingsActivity.class);
        }
    }

    private void startDrawerTarget(final Class<?> activityClass) {
        startActivity(new Intent(this, activityClass).addFlags(DRAWER_INTENT_FLAGS));
    }

    // ---------------------------------------------------------------------------------------------
    // User, balance and messages

    private void reloadUserAndBalance() {
        // A signed-out user has nothing to reload; the header keeps what onUserLoaded set.
        if (userManager.getCurrentUser() == null) {
            return;
        }
        drawerHeader.showProgress();
        // The reloaded user is saved and announced, so it reaches onUserLoaded through the user
        // observable that onStart subscribed to.
        startSubscriptions.add(userManager.loadUserFromServer()
                .compose(this.<User>lifecycleTransformer())
                .subscribe(Actions.empty(), ErrorAction.create(this)));
        // The balance reaches the header through BalanceAction, and both streams report failures
        // to ErrorAction.
        startSubscriptions.add(userManager.getBalance()
                .compose(this.<Balance>lifecycleTransformer())
                .subscribe(BalanceAction.create(this), ErrorAction.create(this)));
    }

    /**
     * Shows the user in the drawer header and rebuilds the drawer rows for that user; null means
     * signed out.
     */
    public void onUserLoaded(final User user) {
        if (user == null) {
            resetDrawer();
        } else {
            applyMenuConfig(NavigationMenuConfig.forUser(user));
            drawerHeader.showUser(user);
            drawerHeader.showContent();
        }
    }

    void onBalanceLoaded(final Balance balance) {
        drawerHeader.showBalance(balance);
    }

    /**
     * The user's country code: the user's own, else the one of the country the backend serves.
     */
    Observable<String> countryOf(final User user) {
        // A user with a country returns it at once with no network call; a null user or country
        // asks the backend.
        if (user != null && user.country != null) {
            return Observable.just(user.country);
        }
        return marketService.getCurrentCountry().map(CountryCodeMapper.instance());
    }

    void onChatEvent(final BaseEvent event) {
        // A clear sets the count to zero without recounting; every other event that passes the
        // filter recounts from the stores.
        if (event instanceof ClearEvent) {
            setMessageCount(0);
        } else {
            refreshMessageCount();
        }
    }

    /**
     * Counts unread chat messages and support issues with new messages off the main thread.
     */
    private void refreshMessageCount() {
        // Skips when signed out or stopped; in the stopped case, onStart counts again.
        if (userManager.getCurrentUser() == null || startSubscriptions == null) {
            return;
        }
        // fromCallable defers the count until subscription, and subscribeOn(io) moves the reading
        // of both stores off the calling thread.
        startSubscriptions.add(Observable.fromCallable(new java.util.concurrent.Callable<Integer>() {
            @Override
            public Integer call() {
                return countUnreadMessages();
            }
        })
                .subscribeOn(Schedulers.io())
                .compose(this.<Integer>lifecycleTransformer())
                .subscribe(ActivityIntegerAction.create(this), ThrowableLogger.instance()));
    }

    private int countUnreadMessages() {
        // Example: chats with 2 and 3 unread plus one issue with new messages give 6; a chat whose
        // reachedEarliestMessage is true adds nothing.
        int count = 0;
        final List<ChatThread> chats = messageCounter.getChats();
        // A null list counts as no chats.
        if (chats != null) {
            for (final ChatThread chat : chats) {
                if (!chat.reachedEarliestMessage) {
                    count += chat.unreadCount;
                }
            }
        }
        final List<SupportIssue> issues = chatManager.getIssues();
        if (issues != null) {
            // Each issue is mapped only to read hasNewMessages, so an issue counts once however
            // many of its messages are new.
            final Func1<SupportIssue, IssueViewModel> mapper = SupportIssueMapper.getInstance();
            for (final SupportIssue issue : issues) {
                if (mapper.call(issue).hasNewMessages) {
                    count++;
                }
            }
        }
        return count;
    }

    void setMessageCount(final int count) {
        messageCount = count;
        drawerHeader.setCount(count);
        // The header badge shows the count only when the config shows badges, otherwise 0. The
        // messages button uses the raw count, but that button is hidden in the same case.
        drawerHeader.showMessageBadge(MessageCountBadge.forCount(menuConfig.isShowBadge() ? count : 0));
        updateToggleIcon();
        showMessageBadge();
    }

    /**
     * The unread count on the messages button, hidden when nothing is unread.
     */
    private void showMessageBadge() {
        // Stays null until onCreateOptionsMenu has run; that method calls this again once the
        // badge exists.
        if (messagesBadge != null) {
            BadgeTabView.showBadge(messagesBadge, MessageCountBadge.forCount(messageCount));
        }
    }
}
