package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

/**
 * Injects the balance-transfer screen; DaggerBalanceTransferComponent builds it from the
 * application component.
 */
public interface BalanceTransferComponent {

  /**
   * Injects the presenter into the given fragment.
   */
  void injectMembers(BalanceTransferFragment fragment);
}
