/*
 * Error callback for refresh(). Errors are swallowed, which leaves the cache cleared and empty
 * until the next successful load.
 */
package com.dorsarex.tappmarket.catalog;

import rx.functions.Action1;

final class DiscardRefreshErrorAction
  implements Action1<Throwable>
{
  private static final DiscardRefreshErrorAction INSTANCE = new DiscardRefreshErrorAction();

  private DiscardRefreshErrorAction() {}

  public static Action1<Throwable> getInstance()
  {
    return INSTANCE;
  }

  public void call(Throwable throwable)
  {
  }
}
