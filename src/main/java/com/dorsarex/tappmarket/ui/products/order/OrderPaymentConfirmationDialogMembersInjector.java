package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the dialog's infoSource from the PaymentInfoSource provider.
 */
public final class OrderPaymentConfirmationDialogMembersInjector implements MembersInjector<OrderPaymentConfirmationDialog> {
    private final Provider<PaymentInfoSource> summaryProvider;

    public OrderPaymentConfirmationDialogMembersInjector(Provider<PaymentInfoSource> summaryProvider) {
        // Checked only when assertions are enabled.
        assert summaryProvider != null;
        this.summaryProvider = summaryProvider;
    }

    public static MembersInjector<OrderPaymentConfirmationDialog> create(Provider<PaymentInfoSource> summaryProvider) {
        return new OrderPaymentConfirmationDialogMembersInjector(summaryProvider);
    }

    @Override
    public void injectMembers(OrderPaymentConfirmationDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() runs once per injection, so each dialog receives whatever the provider's binding
        // yields at that moment.
        instance.infoSource = summaryProvider.get();
    }
}
