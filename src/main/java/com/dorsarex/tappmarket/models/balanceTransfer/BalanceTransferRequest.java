/*
 * Request body for a balance transfer that names the recipient either by numeric id or by phone.
 * Each public constructor fills one of the two and leaves the other null.
 */
package com.dorsarex.tappmarket.models.balanceTransfer;

@SuppressWarnings("unused")
public class BalanceTransferRequest {
    private Long recipientId;
    private String recipientPhone;
    private long amount;

    public BalanceTransferRequest(long recipientId, long amount) {
        // The explicit cast boxes the id so that it matches the private constructor's Long
        // parameter.
        this((Long) recipientId, null, amount);
    }

    public BalanceTransferRequest(String recipientPhone, long amount) {
        this(null, recipientPhone, amount);
    }

    private BalanceTransferRequest(Long recipientId, String recipientPhone, long amount) {
        this.recipientId = recipientId;
        this.recipientPhone = recipientPhone;
        this.amount = amount;
    }
}
