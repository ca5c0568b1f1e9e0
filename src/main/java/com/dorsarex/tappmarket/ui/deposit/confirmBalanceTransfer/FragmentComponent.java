/*
 * Injection contract the fragment looks up to receive its presenter.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

interface FragmentComponent {
    void inject(ConfirmBalanceTransferFragment fragment);
}
