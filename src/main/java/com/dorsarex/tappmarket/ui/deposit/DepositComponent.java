/*
 * Builds the deposit screen's dependency graph with Dagger types, drawing every service from an
 * AppComponent and exposing injection for the activity and its three fragments through
 * DepositInjector. The builder must receive an AppComponent before build(). Then initialize wraps
 * each app component getter in a Provider and wires those providers into members injectors. Each
 * inject call hands its target to the matching injector, which fills the target's fields from the
 * providers. Nothing is cached here: every get() asks the app component again.
 */
package com.dorsarex.tappmarket.ui.deposit;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.ui.deposit.balanceDeposit.BalanceDepositFragment;
import com.dorsarex.tappmarket.ui.deposit.balanceDeposit.BalanceDepositFragment_MembersInjector;
import com.dorsarex.tappmarket.ui.deposit.balanceDeposit.BalanceDepositPresenter;
import com.dorsarex.tappmarket.ui.deposit.balanceDeposit.BalanceDepositPresenterFactory;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DepositComponent implements DepositInjector
{
    /**
     * Each provider below calls one AppComponent getter; the members injectors hold these
     * providers and read them when injectMembers runs.
     */
    private Provider<TappMarketService> tappMarketServiceProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private MembersInjector<RedeemPromoCodeFragment> redeemPromoCodeFragmentMembersInjector;
    private Provider<BalanceDepositPresenter> balanceDepositPresenterProvider;
    private MembersInjector<BalanceDepositFragment> balanceDepositFragmentMembersInjector;
    private Provider<AppConfig> appConfigProvider;
    private Provider<ActivityCallbacks> activityCallbacksProvider;
    private Provider<CatalogRepository> catalogRepositoryProvider;
    private Provider<ChatStore> chatStoreProvider;
    private Provider<ChatRepository> chatRepositoryProvider;
    private Provider<SupportIssueStore> supportIssueStoreProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<ShoppingBasket> shoppingBasketProvider;
    private MembersInjector<DepositActivity> depositActivityMembersInjector;

    /**
     * Only build() calls this, passing its own builder after checking that the app component is
     * set.
     */
    private DepositComponent(DepositComponentBuilder builder)
    {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call returns a fresh builder; DepositActivity.getFragmentList chains appComponent(...)
     * and build() on it.
     */
    public static DepositComponentBuilder builder()
    {
        return new DepositComponentBuilder();
    }

    // Every dependency is taken from the application component
    private void initialize(final DepositComponentBuilder builder)
    {
        // Each factory copies the app component out of the builder when it is created, so the
        // builder is not read again; get() throws a NullPointerException with the given message
        // when the app component returns null.
        tappMarketServiceProvider = new Factory<TappMarketService>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public TappMarketService get()
            {
                return Preconditions.checkNotNull(appComponent.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        userRepositoryProvider = new Factory<UserRepository>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get()
            {
                return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        analyticsTrackerProvider = new Factory<AnalyticsTracker>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AnalyticsTracker get()
            {
                return Preconditions.checkNotNull(appComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The three providers above must already be assigned here, because create receives the
        // fields' current values and moving this line earlier would pass nulls. The same holds for
        // the presenter provider, which must exist before the BalanceDepositFragment injector.
        redeemPromoCodeFragmentMembersInjector = RedeemPromoCodeFragmentInjector.create(tappMarketServiceProvider, userRepositoryProvider, analyticsTrackerProvider);
        // The presenter provider is built from the service and user repository providers; the
        // BalanceDepositFragment injector below takes it together with the analytics provider.
        balanceDepositPresenterProvider = BalanceDepositPresenterFactory.create(tappMarketServiceProvider, userRepositoryProvider);
        balanceDepositFragmentMembersInjector = BalanceDepositFragment_MembersInjector.create(analyticsTrackerProvider, balanceDepositPresenterProvider);
        appConfigProvider = new Factory<AppConfig>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppConfig get()
            {
                return Preconditions.checkNotNull(appComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        activityCallbacksProvider = new Factory<ActivityCallbacks>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ActivityCallbacks get()
            {
                return Preconditions.checkNotNull(appComponent.getActivityCallbacks(), "Cannot return null from a non-@Nullable component method");
            }
        };
        catalogRepositoryProvider = new Factory<CatalogRepository>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public CatalogRepository get()
            {
                return Preconditions.checkNotNull(appComponent.getCatalogRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        chatStoreProvider = new Factory<ChatStore>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ChatStore get()
            {
                return Preconditions.checkNotNull(appComponent.getChatStore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        chatRepositoryProvider = new Factory<ChatRepository>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ChatRepository get()
            {
                return Preconditions.checkNotNull(appComponent.getChatRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        supportIssueStoreProvider = new Factory<SupportIssueStore>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SupportIssueStore get()
            {
                return Preconditions.checkNotNull(appComponent.getSupportIssueStore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        eventBusProvider = new Factory<EventBus>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public EventBus get()
            {
                return Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        shoppingBasketProvider = new Factory<ShoppingBasket>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ShoppingBasket get()
            {
                return Preconditions.checkNotNull(appComponent.getShoppingBasket(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Created last because it takes eleven providers, all of which must be assigned by this
        // point; the argument order must match what DepositActivityInjector.create expects.
        depositActivityMembersInjector = DepositActivityInjector.create(analyticsTrackerProvider, userRepositoryProvider, appConfigProvider, tappMarketServiceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, shoppingBasketProvider);
    }

    @Override
    public void inject(DepositActivity activity)
    {
        // Fills the activity's injected fields from the eleven providers; DepositActivity calls
        // this from injectComponent after its superclass has run.
        depositActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(DepositFragment fragment)
    {
        // DepositFragment has no injected members
        MembersInjectors.<DepositFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(RedeemPromoCodeFragment fragment)
    {
        // Supplies the fragment's service, user repository and analytics tracker;
        // RedeemPromoCodeFragment calls this from onInitialize only while attached to an activity.
        redeemPromoCodeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BalanceDepositFragment fragment)
    {
        // Uses the injector built from the analytics provider and the presenter provider.
        balanceDepositFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the single required input, the AppComponent, before a DepositComponent can be
     * created.
     */
    public static final class DepositComponentBuilder
    {
        private AppComponent appComponent;

        private DepositComponentBuilder()
        {
        }

        public DepositComponentBuilder appComponent(AppComponent appComponent)
        {
            // A null argument fails here at once with a NullPointerException rather than later in
            // build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DepositInjector build()
        {
            // Reached when appComponent(...) was never called; the message names the AppComponent
            // class.
            if(appComponent == null)
            {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Returned as DepositInjector, so callers see only the four inject methods.
            return new DepositComponent(this);
        }
    }
}
