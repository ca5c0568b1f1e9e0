/*
 * Bonus entry; only adds the TYPE tag "bonus" to the base entry.
 */
package com.dorsarex.tappmarket.models.transferHistory;

public class BonusTransferHistoryEntry extends TransferHistoryEntry {
    public static final String TYPE = "bonus";
}
