/*
 * Factory that creates a fast-buy presenter on demand. Each get pulls the current
 * TappMarketService and UserRepository from their providers and passes them to
 * FastBuyModule.providePresenter. The factory does no caching of its own. DaggerFastBuyComponent
 * wraps it in DoubleCheck, so only one presenter is made per component.
 */
package com.dorsarex.tappmarket.ui.products.fastbuy;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastBuyModule_ProvidePresenterFactory implements Factory<FastBuyContract.Presenter> {
    private final FastBuyModule fastBuyModule;
    private final Provider<TappMarketService> tappMarketServiceProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public FastBuyModule_ProvidePresenterFactory(
            FastBuyModule fastBuyModule,
            Provider<TappMarketService> tappMarketServiceProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider surfaces later
        // as a NullPointerException in get.
        assert fastBuyModule != null;
        this.fastBuyModule = fastBuyModule;
        assert tappMarketServiceProvider != null;
        this.tappMarketServiceProvider = tappMarketServiceProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static Factory<FastBuyContract.Presenter> create(
            FastBuyModule fastBuyModule,
            Provider<TappMarketService> tappMarketServiceProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new FastBuyModule_ProvidePresenterFactory(
                fastBuyModule, tappMarketServiceProvider, userRepositoryProvider);
    }

    @Override
    public FastBuyContract.Presenter get() {
        // A null from providePresenter becomes a NullPointerException with this message, so
        // callers never receive null.
        return Preconditions.checkNotNull(
                        fastBuyModule.providePresenter(tappMarketServiceProvider.get(), userRepositoryProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
