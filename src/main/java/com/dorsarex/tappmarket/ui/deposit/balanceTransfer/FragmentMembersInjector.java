package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

/**
 * Injects the dependencies of a {@link BalanceTransferFragment}.
 */
interface FragmentMembersInjector {
  /**
   * Sets the injected fields on the given fragment.
   */
  void injectMembers(BalanceTransferFragment fragment);
}
