/*
 * Builds the injector for BaseActionBarActivity. The Builder takes the AppComponent and build
 * checks that one was given. The component then wraps it in an AnalyticsTracker provider and hands
 * that provider to ActionBarActivityMembersInjector. inject delegates to that members injector, so
 * each call fills the activity's fields from the application component as it is at that time.
 */
package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects the members of {@link BaseActionBarActivity} from the application component.
 */
public final class ActionBarActivityComponent implements ActionBarActivityInjector {
    private Provider<AnalyticsTracker> analyticsProvider;
    private MembersInjector<BaseActionBarActivity> delegateInjector;

    private ActionBarActivityComponent(Builder builder) {
        // This check runs only when assertions are enabled; build never passes null anyway.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Nothing is cached: every get asks the app component again, and a null tracker fails with
        // a NullPointerException from Preconditions.
        this.analyticsProvider =
                new Factory<AnalyticsTracker>() {
                    private final AppComponent component = builder.applicationComponent;

                    @Override
                    public AnalyticsTracker get() {
                        return Preconditions.checkNotNull(this.component.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The injector is created once per component, so repeated inject calls reuse it.
        this.delegateInjector = ActionBarActivityMembersInjector.create(analyticsProvider);
    }

    @Override
    public void inject(BaseActionBarActivity activity) {
        delegateInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent applicationComponent;

        private Builder() {}

        public ActionBarActivityInjector build() {
            // Fails fast when initialize was never called, before any provider is built.
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ActionBarActivityComponent(this);
        }

        /**
         * Despite the shared name, this only stores the component; the component's private
         * initialize does the wiring.
         */
        public Builder initialize(AppComponent applicationComponent) {
            // A null component is rejected here, at the call, and not later in build.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
