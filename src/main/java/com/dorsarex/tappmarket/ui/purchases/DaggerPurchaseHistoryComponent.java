/*
 * Wires up the purchase-history screen. A service provider reads TappMarketService from the
 * application component, a presenter factory builds a PurchaseHistoryPresenter from that service,
 * and a members injector puts the presenter into ConsumerOrdersFragment. The Builder must be given
 * an AppComponent before build, and a PresenterModule is created when none was given.
 */
package com.dorsarex.tappmarket.ui.purchases;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.network.TappMarketService;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerPurchaseHistoryComponent implements PurchaseHistoryComponent {
    private Provider<TappMarketService> serviceProvider;

    private Provider<PurchaseHistoryPresenter> presenterProvider;

    private MembersInjector<ConsumerOrdersFragment> fragmentInjector;

    private DaggerPurchaseHistoryComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Asks the application component on each get and throws if it returns null, so a missing
        // service fails at injection time.
        this.serviceProvider =
            new Factory<TappMarketService>() {
                private final AppComponent applicationComponent = builder.applicationComponent;

                @Override
                public TappMarketService get() {
                    return Preconditions.checkNotNull(applicationComponent.getTappMarketService(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        // The provider is unscoped, so each get, and therefore each inject call, builds a new
        // presenter.
        this.presenterProvider = PresenterFactory.create(builder.presenterModule, serviceProvider);

        this.fragmentInjector =
            PurchaseHistoryFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ConsumerOrdersFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent applicationComponent;

        private PresenterModule presenterModule;

        private Builder() {
        }

        public Builder setApplicationComponent(AppComponent applicationComponent) {
            // A null component throws here at once, not later during build.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public PurchaseHistoryComponent build() {
            if (presenterModule == null) {
                this.presenterModule = new PresenterModule();
            }
            // build fails with IllegalStateException when setApplicationComponent was never
            // called.
            if (applicationComponent == null) {
                throw new IllegalStateException(
                    AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPurchaseHistoryComponent(this);
        }
    }
}
