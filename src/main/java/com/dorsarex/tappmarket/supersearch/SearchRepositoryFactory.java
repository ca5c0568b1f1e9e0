package com.dorsarex.tappmarket.supersearch;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new SearchRepository on every get(); providers are resolved at that moment, not at
 * construction.
 */
public final class SearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<TappMarketService> marketServiceProvider;
  private final Provider<CatalogRepository> categoryRepositoryProvider;
  private final Provider<UserRepository> sessionProvider;

  public SearchRepositoryFactory(
      Provider<TappMarketService> marketServiceProvider,
      Provider<CatalogRepository> categoryRepositoryProvider,
      Provider<UserRepository> sessionProvider) {
    // Assertions are often disabled, so a null provider may only fail on get().
    assert marketServiceProvider != null;
    this.marketServiceProvider = marketServiceProvider;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static Factory<SearchRepository> create(
      Provider<TappMarketService> marketServiceProvider,
      Provider<CatalogRepository> categoryRepositoryProvider,
      Provider<UserRepository> sessionProvider) {
    return new SearchRepositoryFactory(marketServiceProvider, categoryRepositoryProvider, sessionProvider);
  }

  @Override
  public SearchRepository get() {
    return createRepository();
  }

  public SearchRepository createRepository() {
    return new SearchRepository(marketServiceProvider.get(), categoryRepositoryProvider.get(), sessionProvider.get());
  }
}
