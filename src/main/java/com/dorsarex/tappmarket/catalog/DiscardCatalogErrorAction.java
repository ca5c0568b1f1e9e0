/*
 * Error callback for the reload after a user change. It swallows the throwable, so a failed load
 * leaves observeCatalog silent and the cache empty.
 */
package com.dorsarex.tappmarket.catalog;

import rx.functions.Action1;

final class DiscardCatalogErrorAction
  implements Action1<Throwable>
{
  private static final DiscardCatalogErrorAction INSTANCE = new DiscardCatalogErrorAction();

  private DiscardCatalogErrorAction() {}

  public static Action1<Throwable> getInstance()
  {
    return INSTANCE;
  }

  public void call(Throwable throwable)
  {
  }
}
