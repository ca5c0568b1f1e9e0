/*
 * Adds nothing to TransferHistoryEntry and declares no TYPE constant.
 */
package com.dorsarex.tappmarket.models.transferHistory;

public class GenericHistoryItem extends TransferHistoryEntry {
}
