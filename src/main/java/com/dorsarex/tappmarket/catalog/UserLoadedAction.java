/*
 * Adapter used as the onNext callback of the user stream in CatalogRepository. Each emitted user
 * calls onUserChanged, which clears the cache and reloads the catalog.
 */
package com.dorsarex.tappmarket.catalog;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class UserLoadedAction implements Action1
{
  private final CatalogRepository repository;

  private UserLoadedAction(CatalogRepository paramCatalogRepository)
  {
    this.repository = paramCatalogRepository;
  }

  public static Action1 create(CatalogRepository paramCatalogRepository)
  {
    return new UserLoadedAction(paramCatalogRepository);
  }

  public void call(Object paramObject)
  {
    // Raw Action1, so a value that is not a User throws ClassCastException here.
    this.repository.onUserChanged((User)paramObject);
  }
}
