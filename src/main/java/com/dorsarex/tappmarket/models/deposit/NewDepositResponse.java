/*
 * Serializable result of creating a deposit: its id, the amount, a fee and a total, plus a start
 * URL and a list of end URLs for an external flow.
 */
package com.dorsarex.tappmarket.models.deposit;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings({"WeakerAccess", "unused"})
public class NewDepositResponse implements Serializable {
    public final String depositId;
    public final long amount;
    public final long tappFee;
    // The total is stored as received; it is not computed from amount and tappFee here.
    public final long totalAmount;
    public final String externalFlowStartUrl;
    public final ArrayList<String> externalFlowEndUrls;

    public NewDepositResponse(String depositId, long amount, long tappFee, long totalAmount, String externalFlowStartUrl, ArrayList<String> externalFlowEndUrls) {
        this.depositId = depositId;
        this.amount = amount;
        this.tappFee = tappFee;
        this.totalAmount = totalAmount;
        this.externalFlowStartUrl = externalFlowStartUrl;
        this.externalFlowEndUrls = externalFlowEndUrls;
    }
}
