package com.dorsarex.tappmarket.application.a;

import com.dorsarex.tappmarket.network.TappMarketService;

import okhttp3.OkHttpClient;

/**
 * Provider for the API service; each call resolves a client and builds a new Retrofit instance for
 * it.
 */
public final class TappMarketServiceFactory implements a.a.b_2 {
    private final AppModule module;

    private final javax.a.a_2<OkHttpClient> clientProvider;

    public TappMarketServiceFactory(AppModule module, javax.a.a_2<OkHttpClient> clientProvider) {
        // These asserts apply only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    public static a.a.b_2<TappMarketService> create(AppModule module,
                                                    javax.a.a_2<OkHttpClient> clientProvider) {
        return new TappMarketServiceFactory(module, clientProvider);
    }

    public TappMarketService provide() {
        // A null service from the module is rejected here.
        return a.a.d.a(
                module.provideService(clientProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }
}
