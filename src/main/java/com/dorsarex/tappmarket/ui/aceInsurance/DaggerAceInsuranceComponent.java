/*
 * Wires the dependency graph for the insurance screens. Builder collects an AceInsuranceModule and
 * an AppComponent, and build() checks that both are present before constructing the component. The
 * constructor calls initialize(), which turns these inputs into providers and members injectors
 * kept in fields. Module-backed providers come from factory classes, while app-wide services are
 * bridged from the AppComponent through anonymous factories. Each inject method only hands its
 * argument to the matching injector prebuilt in initialize().
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationDialogFragment;
import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationDialogFragmentInjector;
import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import java.util.List;

public final class DaggerAceInsuranceComponent implements AceInsuranceComponent {
  /**
   * Used by every fragment injector except those of the products fragment and the payment dialog,
   * and also by paymentProvider; because it is not wrapped in DoubleCheck, this class caches none
   * of its values.
   */
  private javax.inject.Provider<AceInsuranceContract> contractProvider;

  private dagger.MembersInjector<AceInsuranceConfigurationFragment>
      configurationFragmentInjector;

  private dagger.MembersInjector<AceInsuranceCustomerDetailsFragment>
      customerDetailsFragmentInjector;

  private dagger.MembersInjector<AceInsuranceBeneficiariesFragment>
      beneficiariesFragmentInjector;

  private dagger.MembersInjector<AceInsuranceSummaryFragment> summaryFragmentInjector;

  private dagger.MembersInjector<AceInsuranceResultFragment> resultFragmentInjector;

  /**
   * Its only consumer is paymentProvider.
   */
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<TappMarketService> serviceProvider;

  /**
   * Built from the module plus the context, service and contract providers; the payment
   * confirmation dialog injector is its only consumer here.
   */
  private javax.inject.Provider<PaymentInfoSource> paymentProvider;

  private dagger.MembersInjector<PaymentConfirmationDialogFragment>
      paymentDialogFragmentInjector;

  /**
   * Takes the same contract and product providers as the summary and result injectors.
   */
  private dagger.MembersInjector<AceInsuranceConsumerPaymentFragment> consumerPaymentFragmentInjector;

  private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  private javax.inject.Provider<UserRepository> userRepositoryProvider;

  private javax.inject.Provider<AppConfig> appConfigProvider;

  private javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider;

  private javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;

  private javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider;

  private javax.inject.Provider<ChatRepository> chatRepositoryProvider;

  private javax.inject.Provider<ChatStore> chatStoreProvider;

  private javax.inject.Provider<EventBus> eventBusProvider;

  private javax.inject.Provider<ShoppingBasket> basketProvider;

  private javax.inject.Provider<AceInsuranceProductsContract.Presenter>
      insuranceSessionProvider;

  /**
   * The fragment injectors draw mostly on module-backed providers, while this one draws mostly on
   * the AppComponent bridges.
   */
  private dagger.MembersInjector<AceInsuranceActivity> activityInjector;

  /**
   * Consumed by the injectors of the products, configuration, summary, result and consumer payment
   * fragments; the list is created on the first get() and reused after that.
   */
  private javax.inject.Provider<List<AceInsuranceProduct>> productsProvider;

  private dagger.MembersInjector<AceInsuranceProductsFragment> productsFragmentInjector;

  private DaggerAceInsuranceComponent(Builder builder) {  
    // Checked only when assertions are enabled; build() is the only caller and always passes its
    // own Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Products and presenter are wrapped by dagger.internal.DoubleCheck.provider and so built once per component; every
   * fragment injected here shares one product list. Other providers build a new value on each
   * call.
   */
  private void initialize(final Builder builder) {  
    // products and presenter providers are scoped to this component
    this.productsProvider =
        dagger.internal.DoubleCheck.provider(ProductsFactory.create(builder.module));

    // Each provider is created before any injector that takes it, because create() receives the
    // field's current value; moving an injector above its provider would hand that injector null.
    this.productsFragmentInjector =
        AceInsuranceProductsFragmentMembersInjector.create(productsProvider);

    this.contractProvider =
        ContractFactory.create(builder.module);

    this.configurationFragmentInjector =
        ConfigurationFragmentMembersInjector.create(productsProvider, contractProvider);

    this.customerDetailsFragmentInjector =
        CustomerDetailsFragmentInjector.create(contractProvider);

    this.beneficiariesFragmentInjector =
        AceInsuranceBeneficiariesFragment_MembersInjector.create(contractProvider);

    this.summaryFragmentInjector =
        AceInsuranceSummaryFragmentInjector.create(contractProvider, productsProvider);

    this.resultFragmentInjector =
        AceInsuranceResultFragmentMembersInjector.create(contractProvider, productsProvider);

    // Each bridge provider captures the AppComponent at build time and asks it again on every get()
    // call; a null result fails at once with the message shown.
    this.contextProvider = 
        new dagger.internal.Factory<Context>() {
          // Copied from the builder when this factory is created, so any later change to the
          // Builder does not reach this bridge.
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return dagger.internal.Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Shared by paymentProvider, insuranceSessionProvider and activityInjector, so it must be
    // assigned before all three.
    this.serviceProvider = 
        new dagger.internal.Factory<TappMarketService>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public TappMarketService get() {
            return dagger.internal.Preconditions.checkNotNull(
                applicationComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs contextProvider and serviceProvider, which is why those two bridges are defined ahead
    // of the other AppComponent bridges.
    this.paymentProvider =
        PaymentProcessorFactory.create(builder.module, contextProvider, serviceProvider, contractProvider);

    this.paymentDialogFragmentInjector =
        PaymentConfirmationDialogFragmentInjector.create(paymentProvider);

    this.consumerPaymentFragmentInjector =
        AceInsuranceConsumerPaymentFragmentMembersInjector.create(contractProvider, productsProvider);

    // The bridges from here down to basketProvider feed only activityInjector.
    this.analyticsTrackerProvider = 
        new dagger.internal.Factory<AnalyticsTracker>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public AnalyticsTracker get() {
            return dagger.internal.Preconditions.checkNotNull(
                applicationComponent.getAnalyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider = 
        new dagger.internal.Factory<UserRepository>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserRepository get() {
            return dagger.internal.Preconditions.checkNotNull(
                applicationComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appConfigProvider = 
        new dagger.internal.Factory<AppConfig>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public AppConfig get() {
            return dagger.internal.Preconditions.checkNotNull(
                applicationComponent.getAppConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.activityCallbacksProvider = 
        new dagger.internal.Factory<ActivityCallbacks>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public ActivityCallbacks get() {
            return dagger.internal.Preconditions.checkNotNull(
                applicationComponent.getActivityCallbacks(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.catalogRepositoryProvider = 
        new dagger.internal.Factory<CatalogRepository>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public CatalogRepository get() {
            return dagger.internal.Preconditions.checkNotNull(
                applicationComponent.getCatalogRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.supportIssueStoreProvider = 
        new dagger.internal.Factory<SupportIssueStore>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public SupportIssueStore get() {
            return dagger.internal.Preconditions.checkNotNull(
                applicationComponent.getSupportIssueStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatRepositoryProvider = 
        new dagger.internal.Factory<ChatRepository>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChatRepository get() {
            return dagger.internal.Preconditions.checkNotNull(
                applicationComponent.getChatRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatStoreProvider = 
        new dagger.internal.Factory<ChatStore>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChatStore get() {
            return dagger.internal.Preconditions.checkNotNull(
                applicationComponent.getChatStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider = 
        new dagger.internal.Factory<EventBus>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return dagger.internal.Preconditions.checkNotNull(
                applicationComponent.getEventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.basketProvider = 
        new dagger.internal.Factory<ShoppingBasket>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public ShoppingBasket get() {
            return dagger.internal.Preconditions.checkNotNull(
                applicationComponent.getShoppingBasket(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck builds the presenter lazily on its first get() and returns that same instance
    // for the rest of this component's life; activityInjector is its only consumer here, and a new
    // component gets a new presenter.
    this.insuranceSessionProvider =
        dagger.internal.DoubleCheck.provider(InsuranceApiFactory.create(builder.module, serviceProvider));

    // Assigned last because it takes every bridge except contextProvider, plus the presenter
    // provider; moving it earlier would pass null providers, which AceInsuranceActivityInjector
    // asserts against only when assertions are enabled.
    this.activityInjector =
        AceInsuranceActivityInjector.create(analyticsTrackerProvider, userRepositoryProvider, appConfigProvider, serviceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, basketProvider, insuranceSessionProvider);
  }

  @Override
  public void inject(AceInsuranceActivity activity) {  
    // A null activity makes AceInsuranceActivityInjector throw NullPointerException before any
    // field is set.
    activityInjector.injectMembers(activity);
  }

  /**
   * Java picks among these overloads by the argument's compile-time type, and each one forwards to
   * an injector fixed in initialize().
   */
  @Override
  public void inject(AceInsuranceBeneficiariesFragment fragment) {  
    beneficiariesFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AceInsuranceConfigurationFragment fragment) {  
    configurationFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AceInsuranceCustomerDetailsFragment fragment) {  
    customerDetailsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AceInsuranceProductsFragment fragment) {  
    productsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AceInsuranceResultFragment fragment) {  
    resultFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AceInsuranceSummaryFragment fragment) {  
    summaryFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AceInsuranceConsumerPaymentFragment fragment) {  
    consumerPaymentFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PaymentConfirmationDialogFragment fragment) {  
    // The dialog gets its payment source from paymentProvider, whose value this class does not
    // cache.
    paymentDialogFragmentInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs; both setters reject null at once with NullPointerException
   * through Preconditions.checkNotNull, and each returns the builder for chaining.
   */
  public static final class Builder {
    private AppComponent applicationComponent;
  
    private AceInsuranceModule module;
  
    private Builder() {
    }
  
    /**
     * Throws IllegalStateException naming the missing type, and the module is checked first; each
     * call builds a separate component with its own cached products and presenter, so two build()
     * calls give two unrelated presenters.
     */
    public AceInsuranceComponent build() {
      if (module == null) {
        throw new IllegalStateException(AceInsuranceModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAceInsuranceComponent(this);
    }
  
    /**
     * A second call replaces the stored component; only the value held when build() runs is used.
     */
    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  
    /**
     * Supplies the factories for the products, contract, payment source and presenter; one module
     * instance backs all four.
     */
    public Builder module(AceInsuranceModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }
  }
}
