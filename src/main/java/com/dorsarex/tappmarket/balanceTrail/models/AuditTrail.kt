/*
 * Holds one balance-history entry: balances before and after, amount, currency, a Long creation
 * time, a type string and one nullable detail object per kind of event.
 */
package com.dorsarex.tappmarket.balanceTrail.models

import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus
import com.dorsarex.tappmarket.models.products.Payment
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry
import java.io.Serializable

/**
 * Nothing here ties type to which detail is set, and serializing this requires each non-null
 * detail to be Serializable too.
 */
data class AuditTrail(
    val balanceBefore: Long,
    val balance: Long,
    val currency: String,
    val createdAt: Long,
    val type: String,
    val saleDetail: Payment?,
    val orderDetail: ShippableOrderStatus?,
    val depositDetail: BankDepositTransferHistoryEntry?,
    val codeRedeemDetail: CodeRedeem?,
    val amount: Long,
    val bankTransferDetail: BankDepositTransferHistoryEntry?,
    val balanceTransferDetail: BalanceTransfer?,
    val refundDetail: Refund?
) : Serializable
