/*
 * Wires the top-picks screen together. The Builder takes the AppComponent. initialize() turns
 * three of its getters into providers and feeds them to TopPicksPresenterFactory. inject() then
 * hands the presenter to a TopPicksFragment. Because the presenter provider is wrapped in
 * DoubleCheck, one component instance gives the same presenter to every fragment it injects. A
 * newly built component starts with a new presenter.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTopPicksComponent implements TopPicksComponent {
  private Provider<TappMarketService> tappMarketServiceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CatalogRepository> repositoryProvider;

  private Provider<TopPicksPresenter> presenterProvider;

  private MembersInjector<TopPicksFragment> fragmentMembersInjector;

  private DaggerTopPicksComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each anonymous Factory copies the AppComponent reference when initialize runs and calls its
    // getter on every get(). A null return is rejected with a NullPointerException carrying the
    // message shown.
    this.tappMarketServiceProvider = 
        new Factory<TappMarketService>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public TappMarketService get() {  
            return Preconditions.checkNotNull(
                appComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider = 
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public UserRepository get() {  
            return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repositoryProvider = 
        new Factory<CatalogRepository>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public CatalogRepository get() {  
            return Preconditions.checkNotNull(appComponent.getCatalogRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes: the first get() creates the presenter from the three providers, and
    // every later get() returns that same instance.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(TopPicksPresenterFactory.create(tappMarketServiceProvider, userRepositoryProvider, repositoryProvider));

    // Must run after presenterProvider is assigned, because the injector captures the provider
    // reference when it is created; swapping the order would hand it null.
    this.fragmentMembersInjector = TopPicksFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TopPicksFragment fragment) {  
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent applicationComponent;
  
    private Builder() {  
    }
    
    public Builder setApplicationComponent(AppComponent applicationComponent) {  
      // A null argument is rejected here at once, so the check in build() only fires when this
      // setter was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
    
    public TopPicksComponent build() {  
      // build() cannot proceed without an AppComponent, since every provider above reads it.
      if (applicationComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopPicksComponent(this);
    }
  }
}
