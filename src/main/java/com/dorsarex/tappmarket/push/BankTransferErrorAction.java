/*
 * Error handler for the bank transfer lookup in GcmPushListenerService.handleDepositConfirm. It
 * holds no state, so one instance is shared, and it only logs the message under the service's tag,
 * so a failed lookup shows no notification.
 */
package com.dorsarex.tappmarket.push;

import android.util.Log;

import rx.functions.Action1;

final class BankTransferErrorAction implements Action1<Throwable> {
    private static final BankTransferErrorAction INSTANCE = new BankTransferErrorAction();

    private BankTransferErrorAction() {
    }

    static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable e) {
        Log.e(GcmPushListenerService.TAG, "getBankTransfer: " + e.getMessage());
    }
}
