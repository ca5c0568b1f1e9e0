package com.dorsarex.tappmarket.supersearch.searchResults;

import com.dorsarex.tappmarket.supersearch.SearchRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchResultsRepositoryFactory implements Factory<SearchResultsRepository> {
  private final Provider<SearchRepository> provider;

  public SearchResultsRepositoryFactory(Provider<SearchRepository> provider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is kept.
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<SearchResultsRepository> create(Provider<SearchRepository> provider) {
    return new SearchResultsRepositoryFactory(provider);
  }

  @Override
  public SearchResultsRepository get() {
    // Builds a new repository on every get, with no caching.
    return new SearchResultsRepository(provider.get());
  }
}
