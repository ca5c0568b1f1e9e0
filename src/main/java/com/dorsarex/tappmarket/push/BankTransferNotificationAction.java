/*
 * Success handler for the bank transfer lookup. An instance is created per deposit-confirm push
 * and carries that push's title and text. It hands the loaded entry back to the service, which
 * shows the bank transfer details notification, so each title and text stays paired with its own
 * transfer.
 */
package com.dorsarex.tappmarket.push;

import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;

import rx.functions.Action1;

final class BankTransferNotificationAction implements Action1<BankDepositTransferHistoryEntry> {
    private final GcmPushListenerService service;
    private final String title;
    private final String text;

    private BankTransferNotificationAction(GcmPushListenerService service, String title, String text) {
        this.service = service;
        this.title = title;
        this.text = text;
    }

    static Action1 create(GcmPushListenerService service, String title, String text) {
        return new BankTransferNotificationAction(service, title, text);
    }

    @Override
    public void call(BankDepositTransferHistoryEntry bankDepositTransferHistoryEntry) {
        service.onBankTransferReady(title, text, bankDepositTransferHistoryEntry);
    }
}
