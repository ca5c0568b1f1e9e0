/*
 * Builds the Dagger object graph that gives the QR fragment and the QR viewer fragment one shared
 * prepaid presenter. Three providers read the context, user repository and market service from the
 * application component, and these feed the prepaid module's presenter factory. The builder must
 * be given an application component before build. If no module is set, it uses a new default one.
 * Each inject call hands the fragment to a members injector that sets its presenter from the same
 * cached provider.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.content.Context;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

public final class DaggerProductQrInjector implements ProductQrInjector {
  /**
   * Each of these three providers asks the application component again on every get, and throws a
   * NullPointerException if the component returns null.
   */
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<UserRepository> userRepositoryProvider;

  private javax.inject.Provider<TappMarketService> tappMarketServiceProvider;

  private javax.inject.Provider<PrepaidContract.Presenter> presenterProvider;

  private dagger.MembersInjector<ProductConsumerQRFragment> productConsumerQRFragmentMembersInjector;

  private dagger.MembersInjector<ProductConsumerQrViewerFragment> productConsumerQrViewerFragmentMembersInjector;

  private DaggerProductQrInjector(QrFragmentComponentBuilder builder) {
    // This check only runs when the runtime has assertions turned on. The builder's build method
    // already passes itself, so it is never null here.
    assert builder != null;
    initialize(builder);
  }

  public static QrFragmentComponentBuilder builder() {
    return new QrFragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final QrFragmentComponentBuilder builder) {
    // The component reference is copied when the provider is created, so a later
    // setApplicationComponent on the same builder does not change this provider.
    this.contextProvider = new dagger.internal.Factory() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      public Context provide() {
        return dagger.internal.Preconditions.checkNotNull(
            applicationComponent.getContext(),
            "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    this.userRepositoryProvider = new dagger.internal.Factory() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      public UserRepository provide() {
        return dagger.internal.Preconditions.checkNotNull(
            applicationComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    this.tappMarketServiceProvider =
        new dagger.internal.Factory() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          public TappMarketService provide() {
            return dagger.internal.Preconditions.checkNotNull(
                applicationComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return provide();
          }
        };

    // DoubleCheck keeps the first presenter it creates, so both fragments injected by this
    // component get the same presenter instance for as long as the component lives.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            PrepaidProductModule_ProvidePresenterFactory.create(
                builder.productModule, contextProvider, userRepositoryProvider, tappMarketServiceProvider));

    // Both members injectors draw from the one cached presenter provider, so they set the same
    // object into each fragment.
    this.productConsumerQRFragmentMembersInjector =
        ProductConsumerQRFragment_MembersInjector.create(presenterProvider);
    this.productConsumerQrViewerFragmentMembersInjector =
        ProductConsumerQrViewerFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ProductConsumerQRFragment fragment) {
    productConsumerQRFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProductConsumerQrViewerFragment fragment) {
    productConsumerQrViewerFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class QrFragmentComponentBuilder {
    private PrepaidProductModule productModule;

    private AppComponent applicationComponent;

    private QrFragmentComponentBuilder() {}

    public ProductQrInjector build() {
      // A missing module is replaced with a new default one, but a missing application component
      // stops build with an IllegalStateException naming that type.
      if (productModule == null) {
        this.productModule = new PrepaidProductModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductQrInjector(this);
    }

    public QrFragmentComponentBuilder setApplicationComponent(AppComponent applicationComponent) {
      // A null component is rejected here at once, not later at build.
      this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
