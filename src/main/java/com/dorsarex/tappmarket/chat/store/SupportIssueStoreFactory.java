/*
 * Builds SupportIssueStore instances for Dagger from a database provider and a preferences
 * provider.
 */
package com.dorsarex.tappmarket.chat.store;

import android.content.SharedPreferences;

import com.dorsarex.tappmarket.database.TappMarketDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportIssueStoreFactory implements Factory {
  private final Provider<TappMarketDatabase> databaseProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public SupportIssueStoreFactory(Provider<TappMarketDatabase> databaseProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails later,
    // inside newStore.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Pulls fresh values from both providers and creates a new store on every call, so this factory
   * caches no instance.
   */
  public SupportIssueStore newStore() {
    return new SupportIssueStore(databaseProvider.get(), preferencesProvider.get());
  }

  @Override public Object get() {
    return newStore();
  }

  /**
   * Returns the raw-typed factory as Factory<SupportIssueStore>, which is an unchecked conversion.
   */
  public static Factory<SupportIssueStore> create(
      Provider<TappMarketDatabase> databaseProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new SupportIssueStoreFactory(databaseProvider, preferencesProvider);
  }
}
