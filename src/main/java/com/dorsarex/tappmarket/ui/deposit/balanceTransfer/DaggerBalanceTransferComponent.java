/*
 * Dagger component that wires the balance transfer screen. The builder needs an AppComponent.
 * initialize builds a provider that reads TappMarketService from that AppComponent, feeds it to
 * the presenter factory, and wraps the result so one presenter is shared. injectMembers passes
 * that presenter to a fragment through PresenterMembersInjector. applicationComponent must be
 * called before build, or build throws.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.network.TappMarketService;

public final class DaggerBalanceTransferComponent  implements BalanceTransferComponent  {
  private dagger.MembersInjector<BalanceTransferFragment> fragmentInjector;

  private javax.inject.Provider<BalanceTransferPresenter> presenterProvider;

  private javax.inject.Provider<TappMarketService> serviceProvider;

  private DaggerBalanceTransferComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each get asks the app component again. A null service fails at once with a
    // NullPointerException, so it never reaches the presenter.
    this.serviceProvider = new dagger.internal.Factory<TappMarketService>(){
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public TappMarketService get() {  
        return dagger.internal.Preconditions.checkNotNull(appComponent.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck caches the first presenter it creates, so every injection from this component
    // receives that same instance.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(BalanceTransferPresenterFactory.create(serviceProvider));

    this.fragmentInjector = 
        PresenterMembersInjector.create(presenterProvider);
  }

  @Override
  public void injectMembers(BalanceTransferFragment fragment) {  
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent applicationComponent;

    private Builder() {  
    }

    public BalanceTransferComponent build() {  
      // The setter is the only way to fill this field and it rejects null, so this check catches a
      // setter that was never called.
      if (applicationComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBalanceTransferComponent(this);
    }

    public Builder applicationComponent(AppComponent applicationComponentParam) {  
      this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }
  }
}
