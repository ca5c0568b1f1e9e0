package com.dorsarex.tappmarket.application.a;

import android.content.Context;

import com.dorsarex.tappmarket.application.TokenStore;

import okhttp3.OkHttpClient;

/**
 * Provider for the HTTP client; each call builds a new OkHttpClient from the current token store
 * and context.
 */
public final class OkHttpClientFactory implements a.a.b_2 {
    private final AppModule module;

    private final javax.a.a_2<TokenStore> configProvider;

    private final javax.a.a_2<Context> contextProvider;

    public OkHttpClientFactory(AppModule module, javax.a.a_2<TokenStore> configProvider, javax.a.a_2<Context> contextProvider) {
        // These asserts apply only when assertions are enabled; otherwise nulls surface on first
        // provide.
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.b_2<OkHttpClient> create(AppModule module,
                                               javax.a.a_2<TokenStore> configProvider,
                                               javax.a.a_2<Context> contextProvider) {
        return new OkHttpClientFactory(module, configProvider, contextProvider);
    }

    public OkHttpClient provide() {
        // The token store is resolved before the context, and a null client from the module is
        // rejected.
        return a.a.d.a(
                module.provideOkHttpClient(configProvider.b(), contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }
}
