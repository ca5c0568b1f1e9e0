/*
 * Dagger members injector for SearchResultsFragment. It holds one Provider per injected field, and
 * injectMembers asks each provider for a value and writes it into the matching fragment field.
 * Providers are queried on every call, so whether instances are shared is up to the providers.
 * Fields are filled in a fixed order: analytics tracker, user repository, catalog repository, then
 * search results repository.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<SearchResultsRepository> repositoryProvider;

  public SearchResultsFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SearchResultsRepository> repositoryProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails only later, when injectMembers calls get on it.
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert catalogRepositoryProvider != null;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SearchResultsFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SearchResultsRepository> repositoryProvider) {
    return new SearchResultsFragment_MembersInjector(
        analyticsTrackerProvider, userRepositoryProvider, catalogRepositoryProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    // A null fragment is rejected up front with a clear message, before any provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.catalogRepository = catalogRepositoryProvider.get();
    instance.searchResultsRepository = repositoryProvider.get();
  }
}
