package com.dorsarex.tappmarket.catalog;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dependency injection factory; each get() pulls all five dependencies and builds a new
 * repository, which immediately subscribes to user changes.
 */
public final class CatalogRepositoryFactory
        implements Factory
{
    private final Provider<Context> context;

    private final Provider<TappMarketService> service;

    private final Provider<UserRepository> userRepository;

    private final Provider<CatalogCache> cache;

    private final Provider<ImagePrefetcher> prefetcher;

    public CatalogRepositoryFactory(Provider<Context> paramProvider1, Provider<TappMarketService> paramProvider2, Provider<UserRepository> paramProvider3, Provider<CatalogCache> cacheProvider, Provider<ImagePrefetcher> prefetcherProvider)
    {
        // Null checks apply only when assertions are enabled; otherwise a null provider fails
        // later inside newRepository().
        assert (paramProvider1 != null);
        this.context = paramProvider1;
        assert (paramProvider2 != null);
        this.service = paramProvider2;
        assert (paramProvider3 != null);
        this.userRepository = paramProvider3;
        assert (cacheProvider != null);
        this.cache = cacheProvider;
        assert (prefetcherProvider != null);
        this.prefetcher = prefetcherProvider;
    }

    public static Factory<CatalogRepository> create(Provider<Context> paramProvider1, Provider<TappMarketService> paramProvider2, Provider<UserRepository> paramProvider3, Provider<CatalogCache> cache, Provider<ImagePrefetcher> prefetcher)
    {
        return new CatalogRepositoryFactory(paramProvider1, paramProvider2, paramProvider3, cache, prefetcher);
    }

    public CatalogRepository newRepository()
    {
        // Argument order must match the repository constructor: context, service, user repository,
        // cache, prefetcher.
        return new CatalogRepository(this.context.get(), this.service.get(), this.userRepository.get(), this.cache.get(), this.prefetcher.get());
    }

    @Override
    public Object get()
    {
        return newRepository();
    }
}
