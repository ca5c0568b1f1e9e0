/*
 * Only callbacks, with no return values: the screen reacts, and the presenter decides when each
 * one fires. For discarding and confirming, a show method starts the action and a failed or
 * succeeded method ends it.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import com.dorsarex.tappmarket.chat.models.SupportIssue;

/**
 * What BankTransferDetailsPresenter tells the bank transfer details screen about the support
 * issue lookup, issue creation, and discarding or confirming the transfer.
 */
public interface BankTransferDetailsView {

    /**
     * The issue for this transfer was found, or null when there is none yet.
     */
    void onSupportIssueCreated(SupportIssue supportIssue);

    /**
     * The issue lookup has started; it runs in the background without a progress display.
     */
    void onSupportIssueDismissed();

    /**
     * A new issue was created on request and can be opened.
     */
    void onSupportIssueReady(SupportIssue supportIssue);

    /**
     * The issue lookup failed.
     */
    void showNetworkError();

    /**
     * Issue creation ends in onSupportIssueReady or onIssueCreationFailed.
     */
    void showCreatingIssue();

    void onIssueCreationFailed();

    void showDiscarding();

    void onDiscardFailed();

    void onDiscardSucceeded();

    void showConfirming();

    void onConfirmFailed();

    void onConfirmSucceeded();
}
