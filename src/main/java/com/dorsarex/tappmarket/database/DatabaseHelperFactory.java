/*
 * Builds TappMarketDatabase instances for dependency injection. get() asks the two providers for a
 * Context and SharedPreferences and constructs a new database helper from them. It then passes the
 * helper through the members injector before returning it. The static create method is the plain
 * way to get a factory from the three dependencies.
 */
package com.dorsarex.tappmarket.database;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DatabaseHelperFactory implements Factory<TappMarketDatabase> {
  private final MembersInjector<TappMarketDatabase> membersInjector;

  private final Provider<android.content.Context> contextProvider;

  private final Provider<android.content.SharedPreferences> preferencesProvider;

  public DatabaseHelperFactory(
      MembersInjector<TappMarketDatabase> membersInjector,
      Provider<android.content.Context> contextProvider,
      Provider<android.content.SharedPreferences> preferencesProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TappMarketDatabase get() {
    // Each call makes a new instance, and the providers are read at call time rather than when the
    // factory is built.
    return MembersInjectors.injectMembers(
        membersInjector, new TappMarketDatabase(contextProvider.get(), preferencesProvider.get()));
  }

  public static Factory<TappMarketDatabase> create(
      MembersInjector<TappMarketDatabase> membersInjector,
      Provider<android.content.Context> contextProvider,
      Provider<android.content.SharedPreferences> preferencesProvider) {
    return new DatabaseHelperFactory(membersInjector, contextProvider, preferencesProvider);
  }
}
