/*
 * Shared stateless Action1 that ignores an error notification. The user stream uses it as its
 * error callback, so a failure does not raise OnErrorNotImplementedException.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import rx.functions.Action1;

final class EmptyErrorAction implements Action1 {

  private static final EmptyErrorAction INSTANCE = new EmptyErrorAction();

  private EmptyErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(final Object noUser) {
    // Do nothing.
  }

}
