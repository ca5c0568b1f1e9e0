/*
 * Dagger factory that builds a new CatalogRepository on every get(), querying each of its five
 * providers once per build. Whether the cache, service and other collaborators are shared between
 * repositories depends on what those providers return. Each repository it builds starts listening
 * to user changes immediately in its constructor, so every get() adds one more subscriber to the
 * user stream.
 */
package com.dorsarex.tappmarket.catalog;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CatalogRepositoryFactory
        implements Factory
{
    private final Provider<Context> context;

    private final Provider<TappMarketService> serviceProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CatalogCache> cacheProvider;

    private final Provider<ImagePrefetcher> prefetcherProvider;

    public CatalogRepositoryFactory(Provider<Context> contextProvider, Provider<TappMarketService> tappMarketServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<CatalogCache> cacheProvider, Provider<ImagePrefetcher> prefetcherProvider)
    {
        // These asserts run only with assertions enabled. Without them a null provider is accepted
        // here and surfaces as a NullPointerException in newRepository().
        assert (contextProvider != null);
        this.context = contextProvider;
        assert (tappMarketServiceProvider != null);
        this.serviceProvider = tappMarketServiceProvider;
        assert (userRepositoryProvider != null);
        this.userRepositoryProvider = userRepositoryProvider;
        assert (cacheProvider != null);
        this.cacheProvider = cacheProvider;
        assert (prefetcherProvider != null);
        this.prefetcherProvider = prefetcherProvider;
    }

    public static Factory<CatalogRepository> create(Provider<Context> contextProvider, Provider<TappMarketService> tappMarketServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<CatalogCache> cacheProvider, Provider<ImagePrefetcher> prefetcherProvider)
    {
        return new CatalogRepositoryFactory(contextProvider, tappMarketServiceProvider, userRepositoryProvider, cacheProvider, prefetcherProvider);
    }

    public CatalogRepository newRepository()
    {
        // Every call asks each provider again, so the repository receives whatever instances the
        // bindings supply at that moment. The arguments follow the constructor order: context,
        // service, user repository, cache, prefetcher.
        return new CatalogRepository(this.context.get(), this.serviceProvider.get(), this.userRepositoryProvider.get(), this.cacheProvider.get(), this.prefetcherProvider.get());
    }

    @Override
    public Object get()
    {
        // Because Factory is raw here, callers receive Object and must cast it.
        return newRepository();
    }
}
