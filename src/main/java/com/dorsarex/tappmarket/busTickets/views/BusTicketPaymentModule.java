/*
 * Injects dependencies into the payment confirmation dialog fragment. It holds a Provider of
 * ProductBalanceSource, and on each injectMembers call it asks that provider for an instance and
 * stores it in the fragment's paymentPresenter field. create is the static factory used instead of
 * the constructor.
 */
package com.dorsarex.tappmarket.busTickets.views;

import com.dorsarex.tappmarket.busTickets.payment.ProductBalanceSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusTicketPaymentModule implements MembersInjector<BusTicketPaymentConfirmationDialogFragment> {
    /**
     * Stored once and queried on every injection, so the provider decides whether fragments share
     * one instance or get fresh ones.
     */
    private final Provider<ProductBalanceSource> productBalanceSourceProvider;

    public BusTicketPaymentModule(final Provider<ProductBalanceSource> productBalanceSourceProvider) {
        // This check runs only when the JVM has assertions enabled, and otherwise a null provider
        // is stored as-is.
        assert productBalanceSourceProvider != null;
        this.productBalanceSourceProvider = productBalanceSourceProvider;
    }

    public static MembersInjector<BusTicketPaymentConfirmationDialogFragment> create(final Provider<ProductBalanceSource> productBalanceSourceProvider) {
        return new BusTicketPaymentModule(productBalanceSourceProvider);
    }

    @Override
    public void injectMembers(final BusTicketPaymentConfirmationDialogFragment fragment) {
        // Rejects a null fragment with an explicit message before it can fail on the field
        // assignment below.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The value comes from a ProductBalanceSource provider, yet it is written to the field
        // named paymentPresenter, whose declared type must accept it.
        fragment.paymentPresenter = productBalanceSourceProvider.get();
    }
}
