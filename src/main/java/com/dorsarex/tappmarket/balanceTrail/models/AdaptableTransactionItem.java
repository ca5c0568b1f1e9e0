package com.dorsarex.tappmarket.balanceTrail.models;

import java.io.Serializable;

/**
 * Marker type for rows in the transaction list; transactions and day headers both implement it.
 */
public interface AdaptableTransactionItem extends Serializable {
}
