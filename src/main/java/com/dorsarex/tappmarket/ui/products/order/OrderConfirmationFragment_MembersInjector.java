/*
 * Fills an OrderConfirmationFragment's presenter and orderData fields from two providers, taking a
 * fresh get() from each provider on every injectMembers call.
 */
package com.dorsarex.tappmarket.ui.products.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmationFragment_MembersInjector implements MembersInjector<OrderConfirmationFragment> {
    private final Provider<CheckoutTracker> checkoutTrackerProvider;
    private final Provider<OrderConfirmationContract.OrderConfirmationPresenter> presenterProvider;

    public OrderConfirmationFragment_MembersInjector(Provider<OrderConfirmationContract.OrderConfirmationPresenter> presenterProvider, Provider<CheckoutTracker> checkoutTrackerProvider) {
        super();

        // These are Java asserts, so they only run when assertions are enabled; otherwise a null
        // provider shows up later as a NullPointerException inside injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert checkoutTrackerProvider != null;
        this.checkoutTrackerProvider = checkoutTrackerProvider;
    }

    public static MembersInjector<OrderConfirmationFragment> create(Provider<OrderConfirmationContract.OrderConfirmationPresenter> presenterProvider, Provider<CheckoutTracker> checkoutTrackerProvider) {
        return new OrderConfirmationFragment_MembersInjector(presenterProvider, checkoutTrackerProvider);
    }

    @Override
    public void injectMembers(OrderConfirmationFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        fragment.presenter = this.presenterProvider.get();
        // orderData receives the CheckoutTracker instance from its provider.
        fragment.orderData = this.checkoutTrackerProvider.get();
    }
}
