/*
 * Dagger factory that keeps providers for the market service, catalog repository and user
 * repository, and builds a SearchRepository from them on request.
 */
package com.dorsarex.tappmarket.supersearch;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<TappMarketService> marketServiceProvider;
  private final Provider<CatalogRepository> catalogRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public SearchRepositoryFactory(
      Provider<TappMarketService> marketServiceProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // The asserts check only when assertions are enabled; otherwise a null provider surfaces at
    // its first get().
    assert marketServiceProvider != null;
    this.marketServiceProvider = marketServiceProvider;
    assert catalogRepositoryProvider != null;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static Factory<SearchRepository> create(
      Provider<TappMarketService> marketServiceProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SearchRepositoryFactory(marketServiceProvider, catalogRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public SearchRepository get() {
    // No instance is cached here: each get() constructs a new SearchRepository and calls every
    // provider once.
    return createRepository();
  }

  public SearchRepository createRepository() {
    // Arguments follow the SearchRepository constructor order: service, catalog, then user
    // repository.
    return new SearchRepository(marketServiceProvider.get(), catalogRepositoryProvider.get(), userRepositoryProvider.get());
  }
}
