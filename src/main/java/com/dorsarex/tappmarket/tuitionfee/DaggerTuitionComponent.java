/*
 * Connects BaseTuitionFragment to services held by an AppComponent. The Builder must be given an
 * AppComponent before build(), which throws IllegalStateException otherwise. initialize then wraps
 * that component in a provider that asks it for a TappMarketService on every get() call. It hands
 * that provider to the fragment's members injector, and inject(fragment) simply delegates to that
 * injector.
 */
package com.dorsarex.tappmarket.tuitionfee;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.tuitionfee.views.BaseTuitionFragment;
import com.dorsarex.tappmarket.tuitionfee.views.BaseTuitionFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTuitionComponent implements TuitionComponent {
  private Provider<TappMarketService> tappMarketServiceProvider;

  private MembersInjector<BaseTuitionFragment> viewProvider;

  private DaggerTuitionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.tappMarketServiceProvider =
        new Factory<TappMarketService>() {
          // The AppComponent is read from the builder once, while initialize runs, so later
          // changes to the builder do not reach this provider.
          private final AppComponent component = builder.applicationComponent;

          @Override
          public TappMarketService get() {
            // A null from getTappMarketService makes Preconditions.checkNotNull throw
            // NullPointerException with this message, instead of injecting null.
            return Preconditions.checkNotNull(
                this.component.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewProvider =
        BaseTuitionFragment_MembersInjector.create(tappMarketServiceProvider);
  }

  @Override
  public void inject(BaseTuitionFragment fragment) {
    viewProvider.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent applicationComponent;

    private Builder() {}

    public TuitionComponent build() {
      // Fails fast when setApplicationComponent was never called.
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTuitionComponent(this);
    }

    public Builder setApplicationComponent(AppComponent applicationComponent) {
      // Rejects null when it is passed in, so build() can only fail because the setter was never
      // called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
