/*
 * Dagger factory that builds a new CatalogCache on every get(), asking the clock provider for a
 * SystemClock each time.
 */
package com.dorsarex.tappmarket.catalog;

import com.dorsarex.tappmarket.application.SystemClock;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CatalogCacheFactory
  implements Factory
{
  private final Provider<SystemClock> clockProvider;

  public CatalogCacheFactory(Provider<SystemClock> systemClockProvider)
  {
    // This check runs only when Java assertions are enabled. Otherwise a null provider is stored
    // and throws a NullPointerException on the first get().
    assert (systemClockProvider != null);
    this.clockProvider = systemClockProvider;
  }

  public static Factory<CatalogCache> create(Provider<SystemClock> systemClockProvider)
  {
    return new CatalogCacheFactory(systemClockProvider);
  }

  public CatalogCache newCatalogCache()
  {
    return new CatalogCache(this.clockProvider.get());
  }

  @Override
  public Object get()
  {
    return newCatalogCache();
  }
}
