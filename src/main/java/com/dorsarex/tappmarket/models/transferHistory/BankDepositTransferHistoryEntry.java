/*
 * Transfer-history entry for a bank deposit, carrying bank, account, recipient, reference and fee
 * details alongside the amounts. Its formatted amount uses transferAmount with the currency from
 * getCurrency, not originalAmount. status is the only field this class lets callers change after
 * construction.
 */
package com.dorsarex.tappmarket.models.transferHistory;

import com.dorsarex.tappmarket.money.Money;

public class BankDepositTransferHistoryEntry extends TransferHistoryEntry {

    public static final String TYPE = "deposit";

    private String accountKind;
    private String accountNumber;
    private String bankBranch;
    private String bankName;
    private String bankTransferId;
    private String depositId;
    private String recipientName;
    private String referenceNumber;
    private String status;
    /**
     * May be null; hasKind reports whether it is set, and the support factory passes that flag
     * into status labelling.
     */
    private String kind;
    /**
     * Boxed so it can be null when no fee is present; getFee returns it unchanged, null included.
     */
    private Long tappFee;
    private long transferAmount;

    private long originalAmount;

    public String getAccountKind() {
        return accountKind;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankTransferId() {
        return bankTransferId;
    }

    public String getDepositId() {
        return depositId;
    }

    public Long getFee() {
        return tappFee;
    }

    @Override
    public String getFormattedAmount() {
        return Money.formatAmount(getCurrency(), transferAmount);
    }

    public String getKind() {
        return kind;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getStatus() {
        return status;
    }

    public long getTransferAmount() {
        return transferAmount;
    }

    public boolean hasKind() {
        return kind != null;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
