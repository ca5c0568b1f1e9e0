/*
 * Wires the agent home fragment's presenter from an AppComponent. The Builder requires that
 * component; initialize then chains two providers that ask the AppComponent on each get, a
 * memoized presenter provider built on them, and the members injector that inject uses to set the
 * fragment's presenter.
 */
package com.dorsarex.tappmarket.agentHome;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

public final class DaggerAgentHomeComponent implements AgentHomeComponent {
    private javax.inject.Provider<UserRepository> userRepositoryProvider;
    private javax.inject.Provider<TappMarketService> tappServiceProvider;
    private javax.inject.Provider<AgentHomePresenter> presenterProvider;
    private dagger.MembersInjector<AgentHomeFragment> membersInjector;

    private DaggerAgentHomeComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is built from the ones assigned before it.
     */
    private void initialize(final Builder builder) {
        this.userRepositoryProvider =
                new dagger.internal.Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.applicationComponent;

                    @Override
                    public UserRepository get() {
                        // Each get asks the AppComponent again; a null result throws
                        // NullPointerException with this message.
                        return dagger.internal.Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.tappServiceProvider =
                new dagger.internal.Factory<TappMarketService>() {
                    private final AppComponent appComponent = builder.applicationComponent;

                    @Override
                    public TappMarketService get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appComponent.getTappMarketService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(AgentHomePresenterFactory.create(userRepositoryProvider, tappServiceProvider));

        this.membersInjector =
                AgentHomeFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(AgentHomeFragment agentHomeFragment) {
        // Delegates to the injector built in initialize.
        membersInjector.injectMembers(agentHomeFragment);
    }

    public static final class Builder {
        private AppComponent applicationComponent;

        private Builder() {
        }

        public AgentHomeComponent build() {
            // Building without an AppComponent fails here rather than at the first injection.
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAgentHomeComponent(this);
        }

        public Builder applicationComponent(AppComponent applicationComponent) {
            // Passing null throws immediately.
            this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
