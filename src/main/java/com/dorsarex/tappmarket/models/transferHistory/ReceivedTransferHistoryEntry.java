/*
 * Incoming balance-transfer entry tagged "received", holding a balanceSendingId and a sender
 * returned by getSender.
 */
package com.dorsarex.tappmarket.models.transferHistory;

public class ReceivedTransferHistoryEntry extends TransferHistoryEntry {

    public static final String TYPE = "received";

    private long balanceSendingId;
    private String sender;

    public String getSender() {
        return sender;
    }
}
