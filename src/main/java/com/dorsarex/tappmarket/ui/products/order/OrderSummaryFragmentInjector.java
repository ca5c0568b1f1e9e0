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

    private final Provider<OrderStatusPresenter> presenterProvider;
    private final Provider<CheckoutTracker> checkoutDataProvider;
    private final Provider<UserRepository> userManagerProvider;
    private final Provider<BehaviorSubject<OrderEvent>> orderSubjectProvider;

    public OrderSummaryFragmentInjector(Provider<OrderStatusPresenter> presenterProvider,
                                        Provider<CheckoutTracker> checkoutDataProvider,
                                        Provider<UserRepository> userManagerProvider,
                                        Provider<BehaviorSubject<OrderEvent>> orderSubjectProvider) {
        // These are checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert checkoutDataProvider != null;
        this.checkoutDataProvider = checkoutDataProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert orderSubjectProvider != null;
        this.orderSubjectProvider = orderSubjectProvider;
    }

    public static MembersInjector<OrderSummaryFragment> create(
            Provider<OrderStatusPresenter> presenterProvider,
            Provider<CheckoutTracker> checkoutDataProvider,
            Provider<UserRepository> userManagerProvider,
            Provider<BehaviorSubject<OrderEvent>> orderSubjectProvider) {
        return new OrderSummaryFragmentInjector(presenterProvider, checkoutDataProvider,
                userManagerProvider, orderSubjectProvider);
    }

    @Override
    public void injectMembers(OrderSummaryFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.checkoutData = checkoutDataProvider.get();
        instance.userManager = userManagerProvider.get();
        instance.orderSubject = orderSubjectProvider.get();
    }
}
