/*
 * Action that forwards each loaded catalog to CatalogRepository.emitCatalog, which pushes it to
 * all current observeCatalog subscribers. It is the success callback of the reload that follows a
 * user change.
 */
package com.dorsarex.tappmarket.catalog;

import rx.functions.Action1;

final class CatalogEmitAction implements Action1
{
  private final CatalogRepository repository;

  private CatalogEmitAction(CatalogRepository paramCatalogRepository)
  {
    this.repository = paramCatalogRepository;
  }

  public static Action1 create(CatalogRepository paramCatalogRepository)
  {
    return new CatalogEmitAction(paramCatalogRepository);
  }

  public void call(Object paramObject)
  {
    this.repository.emitCatalog((ProductCatalog)paramObject);
  }
}
