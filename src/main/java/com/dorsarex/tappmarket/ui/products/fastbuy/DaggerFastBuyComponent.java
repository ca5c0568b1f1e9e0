/*
 * Dagger component that assembles the fast-buy screen's dependencies. It wraps the app-level
 * AppComponent's TappMarketService and UserRepository getters as providers, feeds them to the
 * module's presenter factory, and caches the resulting presenter with DoubleCheck. inject then
 * gives that cached presenter to a fragment through the members injector. The Builder must receive
 * an AppComponent before build, and the FastBuyModule defaults to a new instance.
 */
package com.dorsarex.tappmarket.ui.products.fastbuy;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFastBuyComponent implements FastBuyComponent {
    /**
     * Each provider is created once in initialize and is not reassigned afterwards.
     */
    private Provider<TappMarketService> tappMarketServiceProvider;

    private Provider<UserRepository> userRepositoryProvider;
    private Provider<FastBuyContract.Presenter> presenterProvider;

    private MembersInjector<FastBuySellProductFragment> membersInjector;

    private DaggerFastBuyComponent(Builder builder) {
        // This check runs only when assertions are enabled. Builder.build already refuses to
        // proceed without an AppComponent.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each get asks the AppComponent again, so the AppComponent's own scoping decides whether
        // one service instance is shared.
        this.tappMarketServiceProvider = new Factory<TappMarketService>() {
            private final AppComponent appComponent = builder.appModule;

            @Override
            public TappMarketService get() {
                // A null from the AppComponent fails here with NullPointerException carrying this
                // message, instead of reaching the presenter.
                return Preconditions.checkNotNull(
                        appComponent.getTappMarketService(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appModule;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck keeps the first presenter it builds, so every injection through this
        // component receives the same presenter. Each new component has its own.
        this.presenterProvider =
                DoubleCheck.provider(
                        FastBuyModule_ProvidePresenterFactory.create(
                                builder.fastBuyModule, tappMarketServiceProvider, userRepositoryProvider));


        this.membersInjector =
                FastBuySellProductFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(FastBuySellProductFragment fastBuySellProductFragment) {
        membersInjector.injectMembers(fastBuySellProductFragment);
    }

    public static final class Builder {
        private com.dorsarex.tappmarket.ui.products.fastbuy.FastBuyModule fastBuyModule;
        private AppComponent appModule;

        private Builder() {
        }

        public Builder applicationModule(AppComponent applicationModule) {
            this.appModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * This Builder has no setter for fastBuyModule, so build always uses a default instance.
         */
        public FastBuyComponent build() {
            if (fastBuyModule == null) {
                this.fastBuyModule = new FastBuyModule();
            }
            // A missing AppComponent fails here, at build time, rather than later when a provider
            // is first used.
            if (appModule == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFastBuyComponent(this);
        }
    }
}
