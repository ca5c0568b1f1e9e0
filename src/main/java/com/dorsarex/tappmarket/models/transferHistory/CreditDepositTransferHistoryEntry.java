/*
 * Bank deposit entry that adds only the KIND value "credit".
 */
package com.dorsarex.tappmarket.models.transferHistory;

public class CreditDepositTransferHistoryEntry extends BankDepositTransferHistoryEntry {

    public static final String KIND = "credit";
}
