/*
 * Supplies the HTTP client by asking its two providers for a token store and a context on each
 * call, then passing them to AppModule.provideOkHttpClient. The result is checked for null, so a
 * module returning null fails here with a NullPointerException rather than later at a caller.
 * Nothing is cached, so each get asks the module again.
 */
package com.dorsarex.tappmarket.application.injection;

import android.content.Context;

import com.dorsarex.tappmarket.application.TokenStore;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory {
    private final AppModule module;

    private final javax.inject.Provider<TokenStore> tokenStoreProvider;

    private final javax.inject.Provider<Context> contextProvider;

    public OkHttpClientFactory(AppModule module, javax.inject.Provider<TokenStore> tokenStoreProvider, javax.inject.Provider<Context> contextProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise nulls are stored here
        // and surface only when provide runs.
        assert module != null;
        this.module = module;
        assert tokenStoreProvider != null;
        this.tokenStoreProvider = tokenStoreProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<OkHttpClient> create(AppModule module,
                                               javax.inject.Provider<TokenStore> tokenStoreProvider,
                                               javax.inject.Provider<Context> contextProvider) {
        return new OkHttpClientFactory(module, tokenStoreProvider, contextProvider);
    }

    public OkHttpClient provide() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideOkHttpClient(tokenStoreProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
