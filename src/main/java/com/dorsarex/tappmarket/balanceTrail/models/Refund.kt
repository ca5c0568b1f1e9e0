/*
 * Serializable record of a refund against a sale log, with amount, currency, reason, and refund
 * and sale times.
 */
package com.dorsarex.tappmarket.balanceTrail.models

import java.io.Serializable
import java.util.Date
import java.util.UUID

data class Refund(
        val refundId: Long,
        val salesLogId: UUID,
        val engineProductId: String,
        val amount: Long,
        val currency: String,
        val reason: String,
        val createdAt: Date,
        val saleTime: Date
) : Serializable
