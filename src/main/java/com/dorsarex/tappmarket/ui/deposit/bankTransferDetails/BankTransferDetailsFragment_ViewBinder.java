/*
 * ButterKnife view binder for BankTransferDetailsFragment. bind hands all view lookup to
 * BankTransferDetailsBinding and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankTransferDetailsFragment_ViewBinder implements ViewBinder<BankTransferDetailsFragment> {
  @Override public Unbinder bind(Finder finder, BankTransferDetailsFragment target, Object source) {
    return new BankTransferDetailsBinding<>(target, finder, source);
  }
}
