/*
 * Callbacks the presenter uses to draw load and confirm progress, results and errors; the fragment
 * implements them.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import com.dorsarex.tappmarket.models.balanceTransfer.PendingBalanceTransfer;

public interface ConfirmBalanceTransferView {
    void showTransfer(PendingBalanceTransfer pendingBalanceTransfer);

    void showLoadError(Throwable error);

    void showLoading();

    void showConfirmError(Throwable parseApiError);

    void showConfirming();

    void onConfirmed();
}
