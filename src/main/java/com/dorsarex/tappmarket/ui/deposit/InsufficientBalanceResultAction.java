/*
 * Action1 adapter that passes each emitted value, cast to Void, to the fragment's onDepositClick.
 * Since Void has no usable instances, only null passes the cast.
 */
package com.dorsarex.tappmarket.ui.deposit;

import rx.functions.Action1;

final class InsufficientBalanceResultAction implements Action1 {
  private final InsufficientBalanceFragment fragment;

  private InsufficientBalanceResultAction(InsufficientBalanceFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(InsufficientBalanceFragment fragment) {
    return new InsufficientBalanceResultAction(fragment);
  }
  @Override
  public void call(Object value) {
    fragment.onDepositClick((Void)value);
  }
}
