/*
 * Shared, stateless handler that logs an error of the input observation under the presenter's TAG;
 * after it, the combined input stream has ended until observeInputs runs again.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import android.util.Log;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {
  private static final LogErrorAction INSTANCE = new LogErrorAction();

  private LogErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    Log.e(BalanceTransferPresenter.TAG, "observingInputsChange: ", (Throwable) error);
  }
}
