/*
 * Dagger members injector for OrderContactDetailsFragment. It keeps a CheckoutTracker provider,
 * and on each injectMembers call it asks that provider for a value and stores it in the fragment's
 * orderData field.
 */
package com.dorsarex.tappmarket.ui.products.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderContactDetailsFragmentInjector implements MembersInjector<OrderContactDetailsFragment> {

    private final Provider<CheckoutTracker> checkoutTrackerProvider;

    public OrderContactDetailsFragmentInjector(Provider<CheckoutTracker> checkoutTrackerProvider) {
        // This check runs only when Java assertions are enabled. Otherwise a null provider fails
        // later, when injectMembers calls get.
        assert checkoutTrackerProvider != null;

        this.checkoutTrackerProvider = checkoutTrackerProvider;
    }

    public static MembersInjector<OrderContactDetailsFragment> create(
            Provider<CheckoutTracker> checkoutTrackerProvider) {
        return new OrderContactDetailsFragmentInjector(checkoutTrackerProvider);
    }

    @Override
    public void injectMembers(OrderContactDetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.orderData = checkoutTrackerProvider.get();
    }
}
