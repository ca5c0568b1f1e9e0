/*
 * Dagger members injector for BaseTuitionFragment. create wraps a provider, and each injectMembers
 * call sets the fragment's service field from a new provider.get(), so whether instances are
 * shared depends on the provider.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseTuitionFragment_MembersInjector implements MembersInjector<BaseTuitionFragment> {
    private final Provider<TappMarketService> serviceProvider;

    public BaseTuitionFragment_MembersInjector(final Provider<TappMarketService> serviceProvider) {
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<BaseTuitionFragment> create(final Provider<TappMarketService> serviceProvider) {
        return new BaseTuitionFragment_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(final BaseTuitionFragment instance) {
        // A null fragment fails with NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.service = serviceProvider.get();
    }
}
