/*
 * Error callback for the user stream subscription. After an error that subscription ends silently
 * and later users trigger no reload.
 */
package com.dorsarex.tappmarket.catalog;

import rx.functions.Action1;

final class DiscardErrorAction
  implements Action1<Throwable>
{
  private static final DiscardErrorAction INSTANCE = new DiscardErrorAction();

  private DiscardErrorAction() {}

  public static Action1<Throwable> getInstance()
  {
    return INSTANCE;
  }

  public void call(Throwable throwable)
  {
  }
}
