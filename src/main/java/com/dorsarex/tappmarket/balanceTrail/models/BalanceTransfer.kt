/*
 * Describes a balance transfer between two users: names, phones, ids and optional emails of both
 * sides, plus amount, currency and a Date timestamp.
 */
package com.dorsarex.tappmarket.balanceTrail.models

import java.io.Serializable
import java.util.Date

data class BalanceTransfer(
    val senderName: String,
    val senderPhone: String,
    val senderId: Long,
    val amount: Long,
    val recipientName: String,
    val recipientPhone: String,
    val recipientId: Long,
    val currency: String,
    val createdAt: Date,
    val senderEmail: String?,
    val recipientEmail: String?
) : Serializable
