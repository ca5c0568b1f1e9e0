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
  private javax.a.a_2<AceInsuranceContract> contractProvider;

  private a.a_2<AceInsuranceConfigurationFragment>
      configurationFragmentInjector;

  private a.a_2<AceInsuranceCustomerDetailsFragment>
      customerDetailsFragmentInjector;

  private a.a_2<AceInsuranceBeneficiariesFragment>
      beneficiariesFragmentInjector;

  private a.a_2<AceInsuranceSummaryFragment> summaryFragmentInjector;

  private a.a_2<AceInsuranceResultFragment> resultFragmentInjector;

  private javax.a.a_2<Context> contextProvider;

  private javax.a.a_2<TappMarketService> serviceProvider;

  private javax.a.a_2<PaymentInfoSource> paymentProvider;

  private a.a_2<PaymentConfirmationDialogFragment>
      paymentDialogFragmentInjector;

  private a.a_2<AceInsuranceConsumerPaymentFragment> consumerPaymentFragmentInjector;

  private javax.a.a_2<AnalyticsTracker> accountProvider;

  private javax.a.a_2<UserRepository> preferencesProvider;

  private javax.a.a_2<AppConfig> navigatorProvider;

  private javax.a.a_2<ActivityCallbacks> tokenProvider;

  private javax.a.a_2<CatalogRepository> cacheProvider;

  private javax.a.a_2<SupportIssueStore> chatRepositoryProvider;

  private javax.a.a_2<ChatRepository> chatServiceProvider;

  private javax.a.a_2<ChatStore> chatStoreProvider;

  private javax.a.a_2<EventBus> walletProvider;

  private javax.a.a_2<ShoppingBasket> basketProvider;

  private javax.a.a_2<AceInsuranceProductsContract.Presenter>
      insuranceSessionProvider;

  private a.a_2<AceInsuranceActivity> activityInjector;

  private javax.a.a_2<List<AceInsuranceProduct>> productsProvider;

  private a.a_2<AceInsuranceProductsFragment> productsFragmentInjector;

  private DaggerAceInsuranceComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Products and presenter are wrapped by a.a.a_2.a and so built once per component; every
   * fragment injected here shares one product list. Other providers build a new value on each
   * call.
   */
  private void initialize(final Builder builder) {  
    // products and presenter providers are scoped to this component
    this.productsProvider =
        a.a.a_2.a(ProductsProviderFactory.create(builder.module));

    this.productsFragmentInjector =
        AceInsuranceProductsFragmentInjector.create(productsProvider);

    // The contract is not wrapped, so each injector gets whatever ContractProviderFactory yields
    // per call; it is not shared unless the module shares it.
    this.contractProvider =
        ContractProviderFactory.create(builder.module);

    this.configurationFragmentInjector =
        AceInsuranceConfigurationFragmentInjector.create(productsProvider, contractProvider);

    this.customerDetailsFragmentInjector =
        AceInsuranceCustomerDetailsFragmentInjector.create(contractProvider);

    this.beneficiariesFragmentInjector =
        AceInsuranceBeneficiariesFragmentInjector.create(contractProvider);

    this.summaryFragmentInjector =
        AceInsuranceSummaryFragmentInjector.create(contractProvider, productsProvider);

    this.resultFragmentInjector =
        AceInsuranceResultFragmentInjector.create(contractProvider, productsProvider);

    // Each bridge provider captures the AppComponent at build time and asks it again on every b()
    // call; a null result fails at once with the message shown.
    this.contextProvider = 
        new a.a.b_2<Context>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context b() {
            return a.a.d.a(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceProvider = 
        new a.a.b_2<TappMarketService>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public TappMarketService b() {
            return a.a.d.a(
                applicationComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Payment info needs context and service, so those bridge providers must be assigned before
    // this line or the factory receives null.
    this.paymentProvider =
        PaymentInfoSourceProviderFactory.create(builder.module, contextProvider, serviceProvider, contractProvider);

    this.paymentDialogFragmentInjector =
        PaymentConfirmationDialogFragmentInjector.create(paymentProvider);

    this.consumerPaymentFragmentInjector =
        AceInsuranceConsumerPaymentFragmentInjector.create(contractProvider, productsProvider);

    // Field names here do not match their types or the AppComponent getters they call; go by the
    // type parameter when rewiring.
    this.accountProvider = 
        new a.a.b_2<AnalyticsTracker>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public AnalyticsTracker b() {
            return a.a.d.a(
                applicationComponent.getPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.preferencesProvider = 
        new a.a.b_2<UserRepository>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserRepository b() {
            return a.a.d.a(
                applicationComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.navigatorProvider = 
        new a.a.b_2<AppConfig>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public AppConfig b() {
            return a.a.d.a(
                applicationComponent.getAnalytics(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tokenProvider = 
        new a.a.b_2<ActivityCallbacks>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public ActivityCallbacks b() {
            return a.a.d.a(
                applicationComponent.getActivityCallbacks(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheProvider = 
        new a.a.b_2<CatalogRepository>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public CatalogRepository b() {
            return a.a.d.a(
                applicationComponent.getDeviceInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatRepositoryProvider = 
        new a.a.b_2<SupportIssueStore>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public SupportIssueStore b() {
            return a.a.d.a(
                applicationComponent.getChatRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatServiceProvider = 
        new a.a.b_2<ChatRepository>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChatRepository b() {
            return a.a.d.a(
                applicationComponent.getChatSocketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatStoreProvider = 
        new a.a.b_2<ChatStore>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChatStore b() {
            return a.a.d.a(
                applicationComponent.getChatStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.walletProvider = 
        new a.a.b_2<EventBus>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus b() {
            return a.a.d.a(
                applicationComponent.getSubscriptionManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.basketProvider = 
        new a.a.b_2<ShoppingBasket>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public ShoppingBasket b() {
            return a.a.d.a(
                applicationComponent.getShoppingBasket(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter is scoped like the products list, so the activity sees a single presenter for
    // the component's lifetime.
    this.insuranceSessionProvider =
        a.a.a_2.a(PresenterProviderFactory.create(builder.module, serviceProvider));

    // Argument order must match AceInsuranceActivityInjector.create exactly; several parameters
    // share no type check beyond the generic, so a swap compiles only if types line up.
    this.activityInjector =
        AceInsuranceActivityInjector.create(accountProvider, preferencesProvider, navigatorProvider, serviceProvider, tokenProvider, cacheProvider, chatRepositoryProvider, chatServiceProvider, chatStoreProvider, walletProvider, basketProvider, insuranceSessionProvider);
  }

  @Override
  public void inject(AceInsuranceActivity activity) {  
    activityInjector.a(activity);
  }

  @Override
  public void inject(AceInsuranceBeneficiariesFragment fragment) {  
    beneficiariesFragmentInjector.a(fragment);
  }

  @Override
  public void inject(AceInsuranceConfigurationFragment fragment) {  
    configurationFragmentInjector.a(fragment);
  }

  @Override
  public void inject(AceInsuranceCustomerDetailsFragment fragment) {  
    customerDetailsFragmentInjector.a(fragment);
  }

  @Override
  public void inject(AceInsuranceProductsFragment fragment) {  
    productsFragmentInjector.a(fragment);
  }

  @Override
  public void inject(AceInsuranceResultFragment fragment) {  
    resultFragmentInjector.a(fragment);
  }

  @Override
  public void inject(AceInsuranceSummaryFragment fragment) {  
    summaryFragmentInjector.a(fragment);
  }

  @Override
  public void inject(AceInsuranceConsumerPaymentFragment fragment) {  
    consumerPaymentFragmentInjector.a(fragment);
  }

  @Override
  public void inject(PaymentConfirmationDialogFragment fragment) {  
    paymentDialogFragmentInjector.a(fragment);
  }

  public static final class Builder {
    private AppComponent applicationComponent;
  
    private AceInsuranceModule module;
  
    private Builder() {
    }
  
    /**
     * Both the module and the app component are required; missing either throws
     * IllegalStateException naming the missing class.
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
     * Setting null fails here rather than at build().
     */
    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = a.a.d.a(applicationComponent);
      return this;
    }
  
    public Builder module(AceInsuranceModule module) {
      this.module = a.a.d.a(module);
      return this;
    }
  }
}
