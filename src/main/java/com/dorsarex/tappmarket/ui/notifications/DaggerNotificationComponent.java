/*
 * Builds the object graph for the notification list screen from an AppComponent: two providers
 * pull the Context and TappMarketService from that component, a presenter provider combines them,
 * and a members injector writes the presenter into a NotificationListFragment. All wiring happens
 * once in initialize during construction, so inject only reads the prepared injector. Instances
 * come only from builder(), which requires the AppComponent to be set first.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.content.Context;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNotificationComponent implements NotificationComponent {
  private MembersInjector<NotificationListFragment> injectorProvider;
  private Provider<Context> contextProvider;
  private Provider<TappMarketService> serviceProvider;
  private Provider<NotificationListPresenter> presenterProvider;
  private DaggerNotificationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }
  private void initialize(final Builder builder) {
    // Each get asks the AppComponent again rather than caching, and turns a null result into a
    // NullPointerException with the given message.
    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.applicationComponent;
      public Context provideContext() {
        return Preconditions.checkNotNull(
      appComponent.getContext(),
      "Cannot return null from a non-@Nullable component method");
      }
      @Override
      public Context get() {
        return provideContext();
      }
    };
    this.serviceProvider = new Factory<TappMarketService>() {
      private final AppComponent appComponent = builder.applicationComponent;
      public TappMarketService provideTappMarketService() {
        return Preconditions.checkNotNull(
      appComponent.getTappMarketService(),
      "Cannot return null from a non-@Nullable component method");
      }
      @Override
      public TappMarketService get() {
        return provideTappMarketService();
      }
    };
    // DoubleCheck memoizes the factory, so every fragment injected through this component receives
    // the same presenter; without it each inject would build a new one.
    this.presenterProvider =
        DoubleCheck.provider(NotificationListPresenterFactory.create(contextProvider, serviceProvider));
    this.injectorProvider =
        NotificationListFragmentInjector.create(presenterProvider);
  }
  @Override
  public void inject(NotificationListFragment fragment) {
    injectorProvider.injectMembers(fragment);
  }
  public static final class Builder {
    private AppComponent applicationComponent;
    private Builder() {}
    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
    public NotificationComponent build() {
      // Covers the case where applicationComponent was never called; passing null to that setter
      // already fails in checkNotNull.
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationComponent(this);
    }
  }
}
