/*
 * Combines the latest amount and phone texts, in that argument order, into the form's validity by
 * storing them in the presenter and returning its check.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import rx.functions.Func2;

final class InputsCombiner implements Func2 {
  private final BalanceTransferPresenter presenter;

  private InputsCombiner(BalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func2 create(BalanceTransferPresenter presenter) {
    return new InputsCombiner(presenter);
  }

  @Override
  public Object call(Object p0, Object p1) {
    return presenter.onInputsChanged((CharSequence) p0, (CharSequence) p1);
  }
}
