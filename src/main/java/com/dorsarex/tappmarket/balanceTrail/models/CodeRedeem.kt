/*
 * Records a voucher redemption; voucherCode and createdAt may be null, saleTime may not.
 */
package com.dorsarex.tappmarket.balanceTrail.models

import java.io.Serializable
import java.util.Date

data class CodeRedeem(
    val voucherCode: String?,
    val createdAt: Date?,
    val amount: Long,
    val currency: String,
    val saleTime: Date
) : Serializable
