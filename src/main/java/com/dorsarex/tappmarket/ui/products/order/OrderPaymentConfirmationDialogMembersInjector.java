/*
 * Sets infoSource, the single injectable field of OrderPaymentConfirmationDialog, from a
 * PaymentInfoSource provider that is stored at construction and resolved with one get() per
 * injectMembers call.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPaymentConfirmationDialogMembersInjector implements MembersInjector<OrderPaymentConfirmationDialog> {
    private final Provider<PaymentInfoSource> paymentInfoSourceProvider;

    public OrderPaymentConfirmationDialogMembersInjector(Provider<PaymentInfoSource> paymentInfoSourceProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider fails at its
        // first get().
        assert paymentInfoSourceProvider != null;
        this.paymentInfoSourceProvider = paymentInfoSourceProvider;
    }

    public static MembersInjector<OrderPaymentConfirmationDialog> create(Provider<PaymentInfoSource> paymentInfoSourceProvider) {
        return new OrderPaymentConfirmationDialogMembersInjector(paymentInfoSourceProvider);
    }

    @Override
    public void injectMembers(OrderPaymentConfirmationDialog instance) {
        // A null dialog fails here before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.infoSource = paymentInfoSourceProvider.get();
    }
}
