/*
 * Outgoing balance-transfer entry tagged "sent", holding a balanceSendingId and a recipient
 * returned by getRecipient.
 */
package com.dorsarex.tappmarket.models.transferHistory;

public class SentTransferHistoryEntry extends TransferHistoryEntry {

    public static final String TYPE = "sent";

    private long balanceSendingId;
    private String recipient;

    public String getRecipient() {
        return recipient;
    }
}
