/*
 * RxJava action used as the doOnNext hook in CatalogRepository.loadCatalog. Each catalog that
 * passes through is handed to the repository to be cached and to have its images prefetched.
 */
package com.dorsarex.tappmarket.catalog;

import rx.functions.Action1;

final class CatalogCacheUpdater
        implements Action1
{
    private final CatalogRepository repository;

    private CatalogCacheUpdater(CatalogRepository paramCatalogRepository)
    {
        this.repository = paramCatalogRepository;
    }

    public static Action1 create(CatalogRepository paramCatalogRepository)
    {
        return new CatalogCacheUpdater(paramCatalogRepository);
    }

    public void call(Object paramObject)
    {
        // Raw Action1, so anything but a ProductCatalog throws ClassCastException here.
        this.repository.cacheCatalog((ProductCatalog)paramObject);
    }
}
