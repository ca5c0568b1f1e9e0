/*
 * Dagger factory that builds a new SearchResultsRepository on every get, passing it the
 * SearchRepository the stored provider returns at that moment; nothing is cached here.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import com.dorsarex.tappmarket.supersearch.SearchRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchResultsRepositoryFactory implements Factory<SearchResultsRepository> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchResultsRepositoryFactory(Provider<SearchRepository> searchRepositoryProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, on
    // get.
    assert searchRepositoryProvider != null;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static Factory<SearchResultsRepository> create(Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchResultsRepositoryFactory(searchRepositoryProvider);
  }

  @Override
  public SearchResultsRepository get() {
    return new SearchResultsRepository(searchRepositoryProvider.get());
  }
}
