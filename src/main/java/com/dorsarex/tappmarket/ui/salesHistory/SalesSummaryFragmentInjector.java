/*
 * Dagger-style MembersInjector that sets SalesSummaryFragment's presenter field to a
 * SalesSummaryLoader, asking the Provider for one on each injectMembers call.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesSummaryFragmentInjector implements MembersInjector<SalesSummaryFragment> {

    private final Provider<SalesSummaryLoader> loaderProvider;

    public SalesSummaryFragmentInjector(Provider<SalesSummaryLoader> loaderProvider) {
        assert (loaderProvider != null);
        this.loaderProvider = loaderProvider;
    }

    public static MembersInjector<SalesSummaryFragment> create(Provider<SalesSummaryLoader> loaderProvider) {
        return new SalesSummaryFragmentInjector(loaderProvider);
    }

    @Override
    public void injectMembers(SalesSummaryFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field named presenter receives a SalesSummaryLoader. Whether each call gets a new
        // instance depends on the Provider.
        fragment.presenter = loaderProvider.get();
    }

}
