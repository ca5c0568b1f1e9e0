/*
 * Display operations that SupportChatPresenter drives: loading state, chat info, single and bulk
 * messages, the issue, bank transfers, message removal and error states. Apart from hideLoading,
 * which HideLoadingAction calls directly, every call there is guarded by a null check on the view.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;

import java.util.List;

interface SupportChatView {
    void showLoading();

    void hideLoading();

    void showChatInfo(String chatId, String info);

    void showMessage(String message);

    void showChatMessage(String chatId, StoredChatMessage message);

    void showText(String text);

    void showCode(String code);

    void showMessages(List<StoredChatMessage> messages);

    void showIssue(SupportIssue issue);

    void showBankTransfer(BankDepositTransferHistoryEntry bankTransfer);

    void removeMessage(String messageId);

    void showBankTransferError();

    void onStarted();

    void showIssuesError();
}
