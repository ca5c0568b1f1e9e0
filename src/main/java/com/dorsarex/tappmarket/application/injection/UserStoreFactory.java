/*
 * Supplies a UserStore on each call by reading a Context from its provider and passing it to
 * AppModule.provideUserStore. A null result is rejected with a NullPointerException, and since
 * nothing is cached, each get yields a new store.
 */
package com.dorsarex.tappmarket.application.injection;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserStore;

public final class UserStoreFactory implements dagger.internal.Factory {
    private final AppModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public UserStoreFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<UserStore> create(AppModule module,
                                            javax.inject.Provider<Context> contextProvider) {
        return new UserStoreFactory(module, contextProvider);
    }

    public UserStore provide() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideUserStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
