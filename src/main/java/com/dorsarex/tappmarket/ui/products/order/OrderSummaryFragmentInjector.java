/*
 * Dagger members injector for OrderSummaryFragment. It keeps one provider per injected field, and
 * on each injectMembers call it asks every provider for a value and writes that value straight
 * into the fragment's package-visible fields. Nothing is cached here, so the providers passed in
 * decide whether two fragments share a presenter, tracker, repository or subject. The fragment
 * must be injected before it reads any of these fields.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.application.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subjects.BehaviorSubject;

/**
 * Fills the summary fragment's presenter, checkout data, user repository and order subject. The
 * basket is not injected here: the fragment takes it from its host in onAttach.
 */
public final class OrderSummaryFragmentInjector implements MembersInjector<OrderSummaryFragment> {

    /**
     * Providers are kept rather than values, so that each injection takes whatever the provider
     * yields at that moment.
     */
    private final Provider<OrderStatusPresenter> presenterProvider;
    private final Provider<CheckoutTracker> checkoutTrackerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<BehaviorSubject<OrderEvent>> orderSubjectProvider;

    public OrderSummaryFragmentInjector(Provider<OrderStatusPresenter> presenterProvider,
                                        Provider<CheckoutTracker> checkoutTrackerProvider,
                                        Provider<UserRepository> userRepositoryProvider,
                                        Provider<BehaviorSubject<OrderEvent>> orderSubjectProvider) {
        // These are checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert checkoutTrackerProvider != null;
        this.checkoutTrackerProvider = checkoutTrackerProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert orderSubjectProvider != null;
        this.orderSubjectProvider = orderSubjectProvider;
    }

    public static MembersInjector<OrderSummaryFragment> create(
            Provider<OrderStatusPresenter> presenterProvider,
            Provider<CheckoutTracker> checkoutTrackerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<BehaviorSubject<OrderEvent>> orderSubjectProvider) {
        return new OrderSummaryFragmentInjector(presenterProvider, checkoutTrackerProvider,
                userRepositoryProvider, orderSubjectProvider);
    }

    /**
     * Fields are written in a fixed order, presenter first, and each provider is called once per
     * injection.
     */
    @Override
    public void injectMembers(OrderSummaryFragment instance) {
        // A null fragment fails here, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.checkoutData = checkoutTrackerProvider.get();
        instance.userManager = userRepositoryProvider.get();
        instance.orderSubject = orderSubjectProvider.get();
    }
}
