/*
 * Carries the id of a balance transfer as a single public final long.
 */
package com.dorsarex.tappmarket.models.balanceTransfer;

@SuppressWarnings("unused")
public class BalanceTransferResponse {
    public final long transferId;

    public BalanceTransferResponse(long transferId) {
        this.transferId = transferId;
    }
}
