/*
 * Members injector that writes a presenter into a FastBuySellProductFragment's package-private
 * presenter field, taking it from the provider on each injectMembers call.
 */
package com.dorsarex.tappmarket.ui.products.fastbuy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastBuySellProductFragment_MembersInjector implements MembersInjector<FastBuySellProductFragment> {
    private final Provider<FastBuyContract.Presenter> presenterProvider;

    public FastBuySellProductFragment_MembersInjector(Provider<FastBuyContract.Presenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FastBuySellProductFragment> create(
            Provider<FastBuyContract.Presenter> presenterProvider) {
        return new FastBuySellProductFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FastBuySellProductFragment instance) {
        // A null fragment is rejected explicitly rather than failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // With the component's DoubleCheck provider, repeated injections hand out the same
        // presenter.
        instance.presenter = presenterProvider.get();
    }
}
