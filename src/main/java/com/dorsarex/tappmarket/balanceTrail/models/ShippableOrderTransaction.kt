/*
 * Wraps an audit-trail sale with the status of its shippable order and builds balance-trail
 * display values from that status. Amounts are formatted through Money in the base class's
 * currency, and line totals pass through negativeDouble first. Totals, product rows, subjects and
 * counts come from walking orderStatus.orders and each order's items. When orders is null these
 * give null or an empty result. Status text and icon come from ShippableOrderStatusResources,
 * keyed on the same status.
 */
package com.dorsarex.tappmarket.balanceTrail.models

import android.content.res.Resources

import com.dorsarex.tappmarket.R
import com.dorsarex.tappmarket.balanceTrail.negativeDouble
import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus
import com.dorsarex.tappmarket.money.Money
import com.dorsarex.tappmarket.views.ShippableOrderStatusResources

class ShippableOrderTransaction(transaction: AuditTrail,
                                val orderStatus: ShippableOrderStatus) : SaleTransaction(transaction) {

    fun orderNumber() = orderStatus.customerOrderId

    /**
     * Joins the shippableOrderId of each order with joinToString's default ", " separator, and
     * gives null when there are no orders.
     */
    fun orderIds() = orderStatus.orders
            ?.map { order -> order.shippableOrderId }
            ?.joinToString()

    /**
     * Sums price times quantity over every item of every order. A null order list gives null, and
     * an empty list gives a total of zero.
     */
    fun itemsTotal(): String? {
        val total = orderStatus.orders?.sumOf { order ->
            order.items.sumOf { item -> item.price.times(item.quantity) }
        }
        return total?.let {
            Money.formatSignedAmount(currency(), it.negativeDouble())
        }
    }

    /**
     * A missing payment or commission is formatted as zero.
     */
    fun commissionFormatted(): String =
            Money.formatSignedAmount(currency(), orderStatus.payment?.totalCommission?.toDouble() ?: .0)

    /**
     * Returns the item count, the per-item fee and the signed fee total. The count adds item
     * entries, not quantities. The fee kept is the last order's. For example, orders with 2 and 1
     * items and a last fee of 5000 give Triple(3, 5000, 15000 via negativeDouble).
     */
    fun shippingFeeFormatted(): Triple<Int, String, String> {
        var totalItemQuantity = 0
        var shippingFee = 0L

        orderStatus.orders?.forEach { order ->
            totalItemQuantity += order.items.size
            shippingFee = order.shippingFee
        }

        return Triple(totalItemQuantity,
                Money.formatAmount(currency(), shippingFee.toDouble()),
                Money.formatSignedAmount(currency(), (totalItemQuantity * shippingFee).negativeDouble()))
    }

    fun totalFormatted(): String = Money.formatSignedAmount(currency(), amount().negativeDouble())

    /**
     * Flattens all orders into one Product per item, formatted in the item's own currency and
     * tagged with its order's merchant name.
     */
    fun products(): List<Product> {
        val list = mutableListOf<Product>()
        orderStatus.orders?.forEach { order ->
            order.items.forEach { item ->
                val total = item.quantity.times(item.price)

                val product = Product(item.productName,
                        Money.formatAmount(item.currency, item.price.toDouble()),
                        Money.formatSignedAmount(item.currency, total.negativeDouble()),
                        item.quantity,
                        order.merchantName)

                list.add(product)
            }
        }

        return list
    }

    override fun customerName(): String? = orderStatus.customer?.customerName

    override fun customerEmail(): String? = orderStatus.customer?.customerEmail

    override fun customerPhone(): String? = orderStatus.customer?.customerPhone

    /**
     * Pending is checked first, so it wins even when a failure flag is also set. The
     * non-short-circuit `or` evaluates all three failure checks.
     */
    override fun name() = when {
        orderStatus.isPending() -> R.string.balance_trail_transaction_type_sale_pending
        orderStatus.isBalanceCheckFail() or orderStatus.isEngineCallFail() or orderStatus.isGemilangCallFailed() -> R.string.balance_trail_transaction_type_sale_failed
        else -> R.string.balance_trail_transaction_type_sale
    }

    override fun transactionId(): String? {
        return null
    }

    override fun referenceNumber(): String? {
        return null
    }

    /**
     * Lists every item's product name on its own line, or gives an empty string when orders is
     * null.
     */
    override fun subject(resources: Resources): String {
        return orderStatus.orders?.asSequence()
                ?.flatMap { order -> order.items.asSequence() }
                ?.map { item -> item.productName }
                ?.joinToString(separator = "\n") ?: ""
    }

    /**
     * Counts item entries across orders for the cart header, and gives null rather than zero when
     * orders is null.
     */
    override fun singleTransactionSubject(resources: Resources): String? {
        return orderStatus.orders?.let { orders ->
            val size = orders.sumOf { order -> order.items.size }
            resources.getString(R.string.balance_trail_header_cart, size)
        }
    }

    override fun singleTransactionHeaderName() =
            R.string.balance_trail_header_cart

    /**
     * The status icon is shown for any status other than success.
     */
    override fun shouldStatusShowIcon(): Boolean {
        return !orderStatus.isSuccess()
    }

    override fun statusTitle(resources: Resources) =
            resources.getString(R.string.balance_trail_header_sale_status)

    override fun statusText(resources: Resources) =
            resources.getString(ShippableOrderStatusResources.getStatusTextResId(orderStatus))

    override fun statusIcon() = ShippableOrderStatusResources.getStatusIconResId(orderStatus)

    data class Product(
            val name: String?,
            val itemPrice: String,
            val totalItemsPrice: String,
            val quantity: Int,
            val merchantName: String?)
}
