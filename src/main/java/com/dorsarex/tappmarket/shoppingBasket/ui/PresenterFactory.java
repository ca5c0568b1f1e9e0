/*
 * Builds a ShoppingBasketDataLoader for injection by passing the UserRepository from its provider
 * to ShoppingBasketModule.providePresenter; checkNotNull rejects a null result.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import com.dorsarex.tappmarket.application.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class PresenterFactory implements Factory<ShoppingBasketDataLoader> {
    private final Provider<UserRepository> userRepositoryProvider;
    private final ShoppingBasketModule module;

    public PresenterFactory(ShoppingBasketModule module, Provider<UserRepository> userRepositoryProvider) {
        // Checked only when assertions are enabled; otherwise a null slips through until get runs.
        assert module != null;
        this.module = module;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ShoppingBasketDataLoader get() {
        // Nothing is cached: each get returns the result of a fresh providePresenter call, which
        // in the module is always a new loader.
        return checkNotNull(module.providePresenter(userRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShoppingBasketDataLoader> create(ShoppingBasketModule module,
                                                           Provider<UserRepository> userRepositoryProvider) {
        return new PresenterFactory(module, userRepositoryProvider);
    }
}
