/*
 * Totals for a span of balance entries: increases, decreases, opening and closing balance, count
 * and currency.
 */
package com.dorsarex.tappmarket.balanceTrail.models

import java.io.Serializable

data class BalanceSummary(
    val totalIncrease: Long,
    val totalDecrease: Long,
    val balanceAfter: Long,
    val balanceBefore: Long,
    val count: Long,
    val currency: String
) : Serializable
