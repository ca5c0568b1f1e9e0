/*
 * A Dagger Factory that makes a new CatalogPresenter on each get(), asking the provider for the
 * repository at that moment rather than once at construction.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import com.dorsarex.tappmarket.catalog.CatalogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogFactory implements Factory<CatalogPresenter> {
    private final Provider<CatalogRepository> repositoryProvider;

    public CatalogFactory(Provider<CatalogRepository> repositoryProvider) {
        // The assert only runs with assertions enabled; otherwise a null provider is stored and
        // fails with a NullPointerException on the first get().
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CatalogPresenter get() {
        return createCatalog();
    }

    public static Factory<CatalogPresenter> create(Provider<CatalogRepository> repositoryProvider) {
        return new CatalogFactory(repositoryProvider);
    }

    /**
     * Each call builds a separate presenter; any reuse has to come from a caching wrapper around
     * this factory.
     */
    public CatalogPresenter createCatalog() {
        return new CatalogPresenter(repositoryProvider.get());
    }

}
