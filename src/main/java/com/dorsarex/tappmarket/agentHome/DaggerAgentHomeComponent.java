package com.dorsarex.tappmarket.agentHome;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

public final class DaggerAgentHomeComponent implements AgentHomeComponent {
    private javax.a.a_2<UserRepository> userServiceProvider;
    private javax.a.a_2<TappMarketService> tappServiceProvider;
    private javax.a.a_2<AgentHomePresenter> presenterProvider;
    private a.a_2<AgentHomeFragment> membersInjector;

    private DaggerAgentHomeComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both service providers read the app component on every call and reject a null result with
     * the given message.
     */
    private void initialize(final Builder builder) {
        this.userServiceProvider =
                new a.a.b_2<UserRepository>() {
                    private final AppComponent appComponent = builder.applicationComponent;

                    @Override
                    public UserRepository b() {
                        return a.a.d.a(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.tappServiceProvider =
                new a.a.b_2<TappMarketService>() {
                    private final AppComponent appComponent = builder.applicationComponent;

                    @Override
                    public TappMarketService b() {
                        return a.a.d.a(
                                appComponent.getTappMarketService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The presenter factory is wrapped before going to the members injector, so the fragment
        // receives whatever instance that wrapper hands out.
        this.presenterProvider =
                a.a.a_2.a(AgentHomePresenterFactory.create(userServiceProvider, tappServiceProvider));

        this.membersInjector =
                AgentHomeFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(AgentHomeFragment agentHomeFragment) {
        membersInjector.a(agentHomeFragment);
    }

    public static final class Builder {
        private AppComponent applicationComponent;

        private Builder() {
        }

        /**
         * Building without an app component fails here instead of at first injection.
         */
        public AgentHomeComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAgentHomeComponent(this);
        }

        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = a.a.d.a(applicationComponent);
            return this;
        }
    }
}
