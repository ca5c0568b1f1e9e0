/*
 * Shows one balance-trail transaction on its own screen. launch puts a BaseTransaction into the
 * intent under "transaction", and onCreate reads it back and hands it to bindTransaction.
 * bindTransaction fills the header and summary for every transaction, shows or hides the three
 * expandable sections by the type string, then casts to the matching subclass and fills those
 * sections through BalanceTrailViewBuilders. A BalanceTrailComponent is built from appComponent in
 * getFragmentList and later fetched by class in injectComponent to inject this activity.
 */
package com.dorsarex.tappmarket.balanceTrail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.AppCompatImageView
import android.text.Html
import android.view.View
import com.google.firebase.perf.metrics.AppStartTrace
import com.dorsarex.tappmarket.R
import com.dorsarex.tappmarket.balanceTrail.models.BalanceTransferTransaction
import com.dorsarex.tappmarket.balanceTrail.models.BaseTransaction
import com.dorsarex.tappmarket.balanceTrail.models.BillPaymentTransaction
import com.dorsarex.tappmarket.balanceTrail.models.DepositTransaction
import com.dorsarex.tappmarket.balanceTrail.models.DigitalSaleTransaction
import com.dorsarex.tappmarket.balanceTrail.models.SaleTransaction
import com.dorsarex.tappmarket.balanceTrail.models.ShippableOrderTransaction
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment
import com.dorsarex.tappmarket.money.Money
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity
import com.dorsarex.tappmarket.util.TimeFormatter
import com.dorsarex.tappmarket.util.ViewUtils
import com.dorsarex.tappmarket.views.ExpandableContainerView
import com.dorsarex.tappmarket.views.TappTextView

class BalanceTrailTransactionActivity : BaseTopLevelActivity() {

	companion object {

		/**
		 * onCreate reads the extra back with getSerializableExtra under the same "transaction"
		 * key, so the two keys must stay equal and the transaction must come back as a
		 * BaseTransaction.
		 */
		fun launch(context: Context,
		           transaction: BaseTransaction) {
			val intent = Intent(context, BalanceTrailTransactionActivity::class.java)
			intent.putExtra("transaction", transaction)
			context.startActivity(intent)
		}
	}

	/**
	 * Returns a one-element list with a new BalanceTrailComponent built on the activity's
	 * appComponent; injectComponent fetches a BalanceTrailComponent by class through
	 * RetainedComponentFragment.
	 */
	override fun getFragmentList(): List<Any?> {
		return listOf(DaggerBalanceTrailComponent.builder()
				.appComponent(appComponent)
				.build())
	}

	override fun injectComponent() {
		// The base class injects first, then this activity is injected through the
		// BalanceTrailComponent.
		super.injectComponent()
		RetainedComponentFragment.getComponent<BalanceTrailComponent>(
				this, BalanceTrailComponent::class.java)
				.injectActivity(this)
	}

	override fun getLayoutResId(): Int {
		return R.layout.activity_balance_trail_transaction
	}

	override fun getToolbarTitle(): String {
		return "Balance trail single transaction"
	}

	override fun isSearchEnabled(): Boolean {
		return false
	}

	/**
	 * Header and summary apply to every type, and section visibility is set before the
	 * type-specific binders fill the sections. Each branch casts on the type string alone, so a
	 * "deposit" or "bank-transfer" must arrive as a DepositTransaction, or the cast throws
	 * ClassCastException. "code-redeem", "refund", "commission" and any unknown type get only
	 * header and summary, and updateSectionVisibility hides all three sections for them.
	 */
	private fun bindTransaction(transaction: BaseTransaction) {
		toolbar.setTitle(transaction.name())

		bindHeader(transaction)
		bindSummary(transaction)

		updateSectionVisibility(transaction.type())

		@Suppress("NON_EXHAUSTIVE_WHEN")
		when (transaction.type()) {
			"deposit" -> {
				transaction as DepositTransaction
				bindDeposit(transaction)
				bindDepositBreakdown(transaction)
			}
			"bank-transfer" -> {
				transaction as DepositTransaction
				bindDeposit(transaction)
				bindDepositBreakdown(transaction)
			}
			"balance-transfer" -> {
				transaction as BalanceTransferTransaction
				bindBalanceTransfer(transaction)
			}
			"digital" -> {
				transaction as DigitalSaleTransaction
				bindDigitalSale(transaction)
				bindSale(transaction)
				bindSaleCustomer(transaction)
			}
			"physical-sale" -> {
				transaction as ShippableOrderTransaction
				bindShippableBreakdown(transaction)
				bindShippableOrder(transaction)
				bindSaleCustomer(transaction)
			}
			"billing" -> {
				transaction as BillPaymentTransaction
				bindBillPaymentBreakdown(transaction)
				bindBillPayment(transaction)
				bindSaleCustomer(transaction)
			}
			"code-redeem", "refund",
			"commission" -> {
			}
		}
	}

	/**
	 * The summary section is never touched here. Deposits show contact and breakdown, sales show
	 * all three, balance transfers show only contact, and every other type shows none. For
	 * example, "balance-transfer" leaves breakdown and sale details GONE, matching
	 * bindBalanceTransfer, which fills only the contact container.
	 */
	private fun updateSectionVisibility(type: String) {
		when (type) {
			"deposit", "bank-transfer" -> {
				getViewById<ExpandableContainerView>(R.id.expandableTransferContact).visibility = View.VISIBLE
				getViewById<ExpandableContainerView>(R.id.expandableBreakdown).visibility = View.VISIBLE
				getViewById<ExpandableContainerView>(R.id.expandableSaleDetails).visibility = View.GONE
			}
			"digital", "billing", "physical-sale" -> {
				getViewById<ExpandableContainerView>(R.id.expandableTransferContact).visibility = View.VISIBLE
				getViewById<ExpandableContainerView>(R.id.expandableBreakdown).visibility = View.VISIBLE
				getViewById<ExpandableContainerView>(R.id.expandableSaleDetails).visibility = View.VISIBLE
			}
			"balance-transfer" -> {
				getViewById<ExpandableContainerView>(R.id.expandableTransferContact).visibility = View.VISIBLE
				getViewById<ExpandableContainerView>(R.id.expandableBreakdown).visibility = View.GONE
				getViewById<ExpandableContainerView>(R.id.expandableSaleDetails).visibility = View.GONE
			}
			else -> {
				getViewById<ExpandableContainerView>(R.id.expandableTransferContact).visibility = View.GONE
				getViewById<ExpandableContainerView>(R.id.expandableBreakdown).visibility = View.GONE
				getViewById<ExpandableContainerView>(R.id.expandableSaleDetails).visibility = View.GONE
			}
		}
	}

	/**
	 * Fills date, type label and signed amount, colored by getAmountColor. The status title, text,
	 * icon and divider are shown only for "digital", "billing" and "physical-sale" and hidden
	 * otherwise.
	 */
	private fun bindHeader(transaction: BaseTransaction) {
		getViewById<TappTextView>(R.id.headerDate)
				.text = getString(R.string.balance_trail_summary_transaction_type,
						TimeFormatter.formatDate(transaction.createdAt()))

		getViewById<TappTextView>(R.id.headerTransactionType)
				.setText(transaction.singleTransactionHeaderName())

		getViewById<TappTextView>(R.id.headerBalance)
				.text = Money.formatSignedAmount(transaction.currency(), transaction.amount().toDouble())
		getViewById<TappTextView>(R.id.headerBalance)
				.setTextColor(getAmountColor(transaction.amount(), this))

		val viewVisibility = when (transaction.type()) {
			"digital", "billing", "physical-sale" -> View.VISIBLE
			else -> View.GONE
		}

		getViewById<TappTextView>(R.id.headerStatusTitle).setVisibility(viewVisibility)
		getViewById<TappTextView>(R.id.headerStatus).setVisibility(viewVisibility)
		getViewById<AppCompatImageView>(R.id.headerStatusIcon).setVisibility(viewVisibility)
		getViewById<View>(R.id.headerStatusDivider).setVisibility(viewVisibility)

		// A null subject becomes an empty string before HTML parsing. API 24 and up uses the
		// flagged fromHtml, and older versions use the deprecated one-argument form.
		getViewById<TappTextView>(R.id.headerTransactionSubject).text =
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					Html.fromHtml(transaction.singleTransactionSubject(resources) ?: "", Html.FROM_HTML_MODE_LEGACY)
				} else {
					@Suppress("DEPRECATION")
					Html.fromHtml(transaction.singleTransactionSubject(resources) ?: "")
				}

		// Status texts and icon are set even for types whose status views were just hidden.
		getViewById<TappTextView>(R.id.headerStatusTitle)
				.text = transaction.statusTitle(resources)
		getViewById<TappTextView>(R.id.headerStatus)
				.text = transaction.statusText(resources)
		getViewById<AppCompatImageView>(R.id.headerStatusIcon)
				.setImageResource(transaction.statusIcon())

		// The subject is clickable only when paymentHistoryId is non-null. Otherwise no listener
		// is attached.
		transaction.paymentHistoryId()?.let { paymentId ->
			getViewById<TappTextView>(R.id.headerTransactionSubject)
					.setOnClickListener {
						PaymentStatusActivity.start(this, paymentId, false)
					}
		}
	}

	/**
	 * Formats balance before, amount and balance after in that order, so get(0), get(1) and get(2)
	 * depend on the listOf order. For example, before 100, amount -20 and after 80 map to indices
	 * 0, 1 and 2.
	 */
	private fun bindSummary(transaction: BaseTransaction) {
		listOf(transaction.balanceBefore(), transaction.amount(), transaction.balanceAfter())
				.map { Money.formatSignedAmount(transaction.currency(), it.toDouble()) }
				.apply {
					getViewById<TappTextView>(R.id.summaryBalanceBefore).text = get(0)
					getViewById<TappTextView>(R.id.summaryTransactionAmount).text = get(1)
					getViewById<TappTextView>(R.id.summaryBalanceAfter).text = get(2)
					getViewById<TappTextView>(R.id.summaryTransactionType).text =
							getString(R.string.balance_trail_summary_transaction_type, getString(transaction.name()))
				}
	}

	/**
	 * Builds the bill breakdown top to bottom: bill payment with its signed price, the transaction
	 * name and due-amount rows, the items total, the billing fee with a quantity-1 row of the
	 * price, a spacer, commission, and the signed total.
	 */
	private fun bindBillPaymentBreakdown(transaction: BillPaymentTransaction) {
		BalanceTrailViewBuilders.BreakdownBuilder(this,
				getViewById(R.id.expandableBreakdown))
				.addRowWithLabel(R.string.balance_trail_transaction_breakdown_bill_payment, transaction.priceSigned())
				.addRow(transaction.name())
				.addRow(R.string.balance_trail_transaction_breakdown_due_amount)
				.addUndividedRow(R.string.balance_trail_transaction_breakdown_items_total, transaction.priceSigned())
				.addRowWithLabel(R.string.balance_trail_transaction_breakdown_bill_payment_fee, transaction.billingFeeSigned())
				.addAmountRow(1, transaction.price())
				.addNormalSpacing()
				.addRowWithLabel(R.string.balance_trail_transaction_breakdown_commission, transaction.commissionSigned())
				.addTotalRow(transaction.totalSigned())
	}

	private fun bindBillPayment(transaction: BillPaymentTransaction) {
		BalanceTrailViewBuilders.ExpandableSectionBuilder(
				getViewById(R.id.expandableSaleDetails))
				.setTitle(R.string.balance_trail_transaction_bill_payment_details)
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_biller, transaction.biller()))
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_customer_id, transaction.customerId()))
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_transaction_id, transaction.transactionId()))
	}

	/**
	 * The bank name row is added only when bankName is non-null, and the fee rows only when
	 * shouldShowFee is true. The total row always comes last.
	 */
	private fun bindDepositBreakdown(transaction: DepositTransaction) {
		BalanceTrailViewBuilders.BreakdownBuilder(this,
				getViewById(R.id.expandableBreakdown))
				.addRowWithLabel(R.string.balance_trail_transaction_breakdown_deposit, transaction.formattedAmount())
				.addRow(R.string.balance_trail_transaction_breakdown_bank_transfer)
				.apply {
					if (transaction.bankName() != null) {
						addSingleRow(transaction.bankName())
					}
				}
				.addUndividedRow(R.string.balance_trail_transaction_breakdown_deposit_total, transaction.formattedAmount())
				.apply {
					if (transaction.shouldShowFee()) {
						addRowWithLabel(R.string.balance_trail_transaction_breakdown_deposit_fee, transaction.formattedSignedFee())
								.addAmountRow(1, transaction.formattedFee())
					}
				}
				.addTotalRow(transaction.formattedTotal())
	}

	/**
	 * Fills the contact container with bank and reference number. deposit and bank-transfer share
	 * this container with balance transfers and sales, which fill it with other content.
	 */
	private fun bindDeposit(transaction: DepositTransaction) {
		BalanceTrailViewBuilders.ExpandableSectionBuilder(
				getViewById(R.id.expandableTransferContact))
				.setTitle(R.string.balance_trail_transaction_deposit_details)
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_customer_info_bank_transfer_from, transaction.bankName()))
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_reference_number, transaction.referenceNumber()))
	}

	/**
	 * Fills the contact container with the other party's name, phone and email. The name row
	 * passes an explicit null fourth argument, unlike the other rows.
	 */
	private fun bindBalanceTransfer(transaction: BalanceTransferTransaction) {
		BalanceTrailViewBuilders.ExpandableSectionBuilder(
				getViewById(R.id.expandableTransferContact))
				.setTitle(R.string.balance_trail_transaction_transfer_contact_information)
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_chat, transaction.secondPartyName(), null))
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_phone_number, transaction.secondPartyPhone()))
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_email, transaction.secondPartyEmail()))
	}

	/**
	 * A digital sale shows one line: its name with the signed price, a quantity-1 row with the
	 * unsigned price, and the signed price again as the total.
	 */
	private fun bindDigitalSale(transaction: DigitalSaleTransaction) {
		BalanceTrailViewBuilders.BreakdownBuilder(this,
				getViewById(R.id.expandableBreakdown))
				.addRowWithLabel(transaction.name(), transaction.priceSigned())
				.addAmountRow(1, transaction.price())
				.addTotalRow(transaction.priceSigned())
	}

	private fun bindShippableBreakdown(transaction: ShippableOrderTransaction) {
		BalanceTrailViewBuilders.BreakdownBuilder(this,
				getViewById(R.id.expandableBreakdown))
				.apply {
					// Each product adds a name/total row, a quantity × price row, its merchant and a
					// spacer. An empty product list leaves only the totals, shipping and
					// commission rows.
					transaction.products().forEach { product ->
						addPairRow(product.name, product.totalItemsPrice)
								.addAmountRow(product.quantity, product.itemPrice)
								.addSingleRow(product.merchantName)
								.addNormalSpacing()
					}
				}
				.addUndividedRow(R.string.balance_trail_transaction_breakdown_items_total, transaction.itemsTotal())
				.apply {
					// shippingFeeFormatted is destructured into count, fee and signed fee. count
					// feeds addAmountRow the same way a product quantity does.
					transaction.shippingFeeFormatted()
							.let { (count, fee, feeSigned) ->
								addRowWithLabel(R.string.balance_trail_transaction_breakdown_shipping_fee, feeSigned)
										.addAmountRow(count, fee)
							}
				}
				.addNormalSpacing()
				.addRowWithLabel(R.string.balance_trail_transaction_breakdown_commission, transaction.commissionFormatted())
				.addTotalRow(transaction.totalFormatted())
	}

	/**
	 * Fills the sale-details container for physical sales with the order number and order ids.
	 * Digital sales fill the same container through bindSale instead.
	 */
	private fun bindShippableOrder(transaction: ShippableOrderTransaction) {
		BalanceTrailViewBuilders.ExpandableSectionBuilder(
				getViewById(R.id.expandableSaleDetails))
				.setTitle(R.string.balance_trail_transaction_sale_details)
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_shippable_order_number, transaction.orderNumber()))
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_shippable_order_id, transaction.orderIds()))
	}

	/**
	 * "digital", "physical-sale" and "billing" all use this. It fills the contact container with
	 * customer name, phone and email.
	 */
	private fun bindSaleCustomer(transaction: SaleTransaction) {
		BalanceTrailViewBuilders.ExpandableSectionBuilder(
				getViewById(R.id.expandableTransferContact))
				.setTitle(R.string.balance_trail_transaction_customer_information)
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_name, transaction.customerName()))
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_phone_number, transaction.customerPhone()))
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_email, transaction.customerEmail()))
	}

	/**
	 * Only the "digital" branch calls this. It fills sale details with reference number and
	 * transaction id.
	 */
	private fun bindSale(transaction: SaleTransaction) {
		BalanceTrailViewBuilders.ExpandableSectionBuilder(
				getViewById(R.id.expandableSaleDetails))
				.setTitle(R.string.balance_trail_transaction_sale_details)
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_reference_number, transaction.referenceNumber()))
				.addChild(BalanceTrailViewBuilders.TransactionInfoRow(this,
						R.string.balance_trail_info_transaction_id, transaction.transactionId()))
	}

	/**
	 * Expanding does nothing. Collapsing checks the container against the nestedScrollView with a
	 * 0.75 visible fraction and passes the value from ViewUtils.findChildIndex as the y of
	 * smoothScrollTo.
	 */
	private fun setupExpandListener(container: ExpandableContainerView) {
		container.setExpandedCollapsedListener(object : ExpandableContainerView.OnExpandedCollapsedListener {
			override fun onExpanded() {
			}

			override fun onCollapsed() {
				// Scroll the container into view unless most of it is already visible
				if (!ViewUtils.isMostlyVisible(getViewById(R.id.nestedScrollView), container, .75f)) {
					val index = ViewUtils.findChildIndex(getViewById(R.id.nestedScrollView), container)
					getViewById<NestedScrollView>(R.id.nestedScrollView).smoothScrollTo(0, index)
				}
			}
		})
	}

	/**
	 * The launch-time trace is recorded before super.onCreate. Expand listeners are attached to
	 * all four sections before any binding.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.balanceTrail.BalanceTrailTransactionActivity")
		super.onCreate(savedInstanceState)

		showBackArrow()
		// The toolbar title set here is replaced by the transaction name in bindTransaction.
		toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))

		setupExpandListener(getViewById<ExpandableContainerView>(R.id.expandableSummary))
		setupExpandListener(getViewById<ExpandableContainerView>(R.id.expandableBreakdown))
		setupExpandListener(getViewById<ExpandableContainerView>(R.id.expandableSaleDetails))
		setupExpandListener(getViewById<ExpandableContainerView>(R.id.expandableTransferContact))

		// The cast throws if the extra is missing or is not a BaseTransaction.
		val transaction = intent.getSerializableExtra("transaction") as BaseTransaction
		bindTransaction(transaction)

	}

	override fun onStart() {
		// As in onCreate and onResume, the trace timestamp is recorded before the super call.
		AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.balanceTrail.BalanceTrailTransactionActivity")
		super.onStart()
	}


	override fun onResume() {
		AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.balanceTrail.BalanceTrailTransactionActivity")
		super.onResume()
	}
}
