/*
 * Supplies the API service on each call. It gets an OkHttpClient from its provider and passes it
 * to AppModule.provideService, which builds a Retrofit instance around it. If the module returns
 * null, it throws a NullPointerException. No result is kept, so each get builds a new service.
 */
package com.dorsarex.tappmarket.application.injection;

import com.dorsarex.tappmarket.network.TappMarketService;

import okhttp3.OkHttpClient;

public final class TappMarketServiceFactory implements dagger.internal.Factory {
    private final AppModule module;

    private final javax.inject.Provider<OkHttpClient> clientProvider;

    public TappMarketServiceFactory(AppModule module, javax.inject.Provider<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    public static dagger.internal.Factory<TappMarketService> create(AppModule module,
                                                    javax.inject.Provider<OkHttpClient> clientProvider) {
        return new TappMarketServiceFactory(module, clientProvider);
    }

    public TappMarketService provide() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideService(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
