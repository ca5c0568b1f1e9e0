/*
 * Wires up the bill inquiry screen's objects. A Builder takes the parent AppComponent, initialize
 * builds the providers in dependency order, and each of the three inject methods hands a
 * BillInquiryFragment, a SellBillProductConfirmationFragment or a BillInquiryConfirmationDialog to
 * a members injector that fills its fields. The service, user repository and analytics tracker are
 * asked of the AppComponent on every request. The presenter, the product subject, the request
 * subject and the payment info source are wrapped in DoubleCheck, so one of each is made per
 * component and then shared. Because of this, the confirmation fragment and the dialog's info
 * source see the same product and request subjects.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.payment.BillPaymentInfoSource;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subjects.BehaviorSubject;

public final class BillInquiryComponentImpl implements BillInquiryComponent {
  private MembersInjector<BillInquiryFragment> billInquiryFragmentMembersInjector;

  private MembersInjector<SellBillProductConfirmationFragment>
      sellBillProductConfirmationFragmentMembersInjector;

  private MembersInjector<BillInquiryConfirmationDialog>
      billInquiryConfirmationDialogMembersInjector;

  private Provider<TappMarketService> tappMarketServiceProvider;

  private Provider<InquiryPresenter> inquiryPresenterProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<BehaviorSubject<Product>> productSubjectProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider;

  private Provider<BillPaymentInfoSource> billPaymentInfoSourceProvider;

  /**
   * The assert runs only when assertions are enabled; otherwise a null builder fails inside
   * initialize.
   */
  private BillInquiryComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is read from its field at the moment it is passed on, so it
   * must be assigned before any factory or injector that takes it, or that consumer would hold
   * null.
   */
  private void initialize(final Builder builder) {
    // This provider is not cached: every get asks the AppComponent again and throws
    // NullPointerException with the message if the result is null. The AppComponent is copied from
    // the builder when the factory is made.
    this.tappMarketServiceProvider =
        new Factory<TappMarketService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TappMarketService get() {
            return Preconditions.checkNotNull(
                appComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck keeps the first presenter it builds, so every BillInquiryFragment injected by
    // this component gets the same InquiryPresenter and its state.
    this.inquiryPresenterProvider =
        DoubleCheck.provider(
            BillInquiryPresenterFactory.create(
                builder.billInquiryModule, tappMarketServiceProvider));
    this.billInquiryFragmentMembersInjector =
        BillInquiryFragmentMembersInjector.create(tappMarketServiceProvider, inquiryPresenterProvider);
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Scoped, so the fragment injector and the info source factory below receive one shared
    // BehaviorSubject rather than a new one each.
    this.productSubjectProvider =
        DoubleCheck.provider(BillInquiryProductSubjectFactory.create(builder.billInquiryModule));
    this.analyticsTrackerProvider =
        new Factory<AnalyticsTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnalyticsTracker get() {
            return Preconditions.checkNotNull(
                appComponent.getAnalyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.requestSubjectProvider =
        DoubleCheck.provider(BillInquiryRequestSubjectFactory.create(builder.billInquiryModule));
    this.sellBillProductConfirmationFragmentMembersInjector =
        SellBillFragmentMembersInjector.create(
            tappMarketServiceProvider,
            userRepositoryProvider,
            productSubjectProvider,
            analyticsTrackerProvider,
            requestSubjectProvider);
    // Built after both subjects and the user repository provider exist. It is cached, so the
    // dialog always gets the same source, and the repository's balance is read only when that
    // source is first created.
    this.billPaymentInfoSourceProvider =
        DoubleCheck.provider(
            BillInquiryPaymentPresenterFactory.create(
                builder.billInquiryModule,
                productSubjectProvider,
                requestSubjectProvider,
                userRepositoryProvider));
    this.billInquiryConfirmationDialogMembersInjector =
        BillInquiryDialogMembersInjector.create(billPaymentInfoSourceProvider);
  }

  @Override public void inject(BillInquiryFragment billInquiryFragment) {
    billInquiryFragmentMembersInjector.injectMembers(billInquiryFragment);
  }

  public void inject(SellBillProductConfirmationFragment sellBillProductConfirmationFragment) {
    sellBillProductConfirmationFragmentMembersInjector.injectMembers(sellBillProductConfirmationFragment);
  }

  @Override public void inject(BillInquiryConfirmationDialog billInquiryConfirmationDialog) {
    billInquiryConfirmationDialogMembersInjector.injectMembers(billInquiryConfirmationDialog);
  }

  public static final class Builder {
    private BillInquiryModule billInquiryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * No setter for the module is shown here, so a fresh BillInquiryModule is used. A missing
     * AppComponent is an error because three providers read from it.
     */
    public BillInquiryComponent build() {
      if (billInquiryModule == null) {
        this.billInquiryModule = new BillInquiryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BillInquiryComponentImpl(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
