/*
 * Network-fee entry; only adds the TYPE tag "network-fee".
 */
package com.dorsarex.tappmarket.models.transferHistory;

public class NetworkFeeTransferHistoryEntry extends TransferHistoryEntry {
    public static final String TYPE = "network-fee";
}
