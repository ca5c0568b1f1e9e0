/*
 * Shows a balance audit trail as a flat list of day header rows, each followed by that day's
 * transactions, plus one extra footer row for loading or retrying more items. updateItems merges
 * newly loaded records with the transactions already held, regroups them by header date and
 * rebuilds the day rows, carrying over any summary a matching day already had. Day summary state
 * is changed later through setDayLoading, setDaySummary, setDayError and failUnreadyDays, which
 * find the day by its exact start and end times. Clicks go out through the optional
 * ItemActionListener as adapter positions. The item list can be saved to and restored from a
 * Bundle under the key "items".
 */
package com.dorsarex.tappmarket.balanceTrail

import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.RecyclerView.ViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewAnimator
import com.dorsarex.tappmarket.R
import com.dorsarex.tappmarket.balanceTrail.models.AdaptableTransactionItem
import com.dorsarex.tappmarket.balanceTrail.models.AuditTrail
import com.dorsarex.tappmarket.balanceTrail.models.BalanceSummary
import com.dorsarex.tappmarket.balanceTrail.models.BaseTransaction
import com.dorsarex.tappmarket.balanceTrail.models.DayAdapterItem
import com.dorsarex.tappmarket.money.Money
import com.dorsarex.tappmarket.views.ExpandableContainerView
import java.util.Calendar

class BalanceTrailAdapter : RecyclerView.Adapter<ViewHolder>() {
    /**
     * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so all three places must agree.
     */
    companion object {
        private const val TYPE_DAY = 0
        private const val TYPE_TRANSACTION = 1
        private const val TYPE_PROGRESSBAR = 2
    }

    /**
     * Callbacks receive adapter positions that are read when the click happens, not when the
     * holder was bound.
     */
    interface ItemActionListener {
        fun onTransactionClicked(position: Int)
        fun onMoreItemsRetryClicked()
        fun onDayRetryClicked(adapterPosition: Int)
    }

    private var listener: ItemActionListener? = null
    /**
     * Holds both DayAdapterItem and BaseTransaction entries in one list; after updateItems each
     * day item sits directly before its own transactions.
     */
    private val items = ArrayList<AdaptableTransactionItem>()
    /**
     * Adapter positions written by the header callbacks in onCreateViewHolder; a set, so recording
     * the same position twice has no effect.
     */
    private val expandedPositions = linkedSetOf<Int>()
    private var expandable = true

    /**
     * Footer state is only read when the footer row is bound; setMoreItemsState does not notify,
     * so a change shows on the next bind of that row.
     */
    private var moreItemsLoading = false
    private var moreItemsFailed = false

    fun getItem(position: Int): AdaptableTransactionItem {
        return items[position]
    }

    fun clearAll() {
        // Positions are cleared along with the items because they point at rows that no longer
        // exist.
        expandedPositions.clear()
        items.clear()
        notifyDataSetChanged()
    }

    private fun findDayItem(fromTime: Long, toTime: Long): DayAdapterItem? {
        // Needs an exact match on both bounds and returns the first match or null; on null the
        // setters below change nothing but still notify.
        return items.filterIsInstance<DayAdapterItem>().find { it.fromTime == fromTime && it.toTime == toTime }
    }

    fun setDayLoading(fromTime: Long, toTime: Long) {
        findDayItem(fromTime, toTime)?.apply {
            isLoading = true
            summary = null
            error = null
        }
        notifyDataSetChanged()
    }

    fun setDaySummary(fromTime: Long, toTime: Long, summary: BalanceSummary) {
        findDayItem(fromTime, toTime)?.apply {
            isLoading = false
            this.summary = summary
            error = null
        }
        notifyDataSetChanged()
    }

    fun setDayError(fromTime: Long, toTime: Long, error: Throwable) {
        findDayItem(fromTime, toTime)?.apply {
            isLoading = false
            summary = null
            this.error = error
        }
        notifyDataSetChanged()
    }

    fun saveState(bundle: Bundle?) {
        // A null bundle is ignored; only the items are stored, not expandedPositions or the footer
        // flags.
        bundle?.putSerializable("items", items)
    }

    fun setListener(listener: ItemActionListener?) {
        this.listener = listener
    }

    /**
     * New items are grouped by day and we check if there was previous state (summaries).
     * Then we put each item into container corresponding by date
     */
    fun updateItems(newItems: List<AuditTrail>) {
        // An empty list leaves the current items untouched.
        if (newItems.isNotEmpty()) {
            // Kept so that summaries already loaded can be passed on to the rebuilt day rows.
            val oldDayItems = items.filterIsInstance<DayAdapterItem>()
            // Transactions already held come first and new ones are appended, so earlier-loaded
            // rows keep their place within a day.
            val allTransactions = ArrayList<BaseTransaction>().apply {
                addAll(items.filterIsInstance<BaseTransaction>())
                addAll(newItems.map { BaseTransaction.fromTransaction(it) })
            }
            items.clear()
            // groupBy keeps the order in which each header first appears and the order within each
            // group; e.g. held [Day A, t1, t2] plus new [t3 (A), t4 (B)] becomes [Day A, t1, t2,
            // t3, Day B, t4].
            allTransactions.groupBy { it.headerDate() }.forEach { (header, transactions) ->
                val dayCurrency = transactions.first().currency()
                // Currency and day bounds come from the first transaction of the group only.
                val createdAt = transactions.first().createdAt()
                val from = Calendar.getInstance().startOfDayMillis(createdAt)
                val to = Calendar.getInstance().endOfDayMillis(createdAt)
                // Only the old summary is passed to the new day row; its loading and error state
                // are not copied over.
                val oldDayItem = oldDayItems.find { it.fromTime == from && it.toTime == to }
                items.add(
                    DayAdapterItem(from, to, header, dayCurrency, oldDayItem?.summary)
                )
                transactions.forEach { transaction -> items.add(transaction) }
            }
        }
    }

    fun setExpandable(expandable: Boolean) {
        this.expandable = expandable
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One more than the items for the footer row, which always sits at index items.size.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Checked first because getItem(items.size) would be past the end of the list.
            position == items.size -> TYPE_PROGRESSBAR
            getItem(position) is DayAdapterItem -> TYPE_DAY
            getItem(position) is BaseTransaction -> TYPE_TRANSACTION
            else -> throw RuntimeException("Only Day, Transaction and ProgressBar view types are supported")
        }
    }

    /**
     * isFailed defaults to the opposite of isLoading: setMoreItemsState(true) means loading,
     * setMoreItemsState(false) means failed; pass false for both to hide the footer contents.
     */
    fun setMoreItemsState(isLoading: Boolean, isFailed: Boolean = !isLoading) {
        this.moreItemsLoading = isLoading
        this.moreItemsFailed = isFailed
    }

    fun failUnreadyDays() {
        // Every day that is not ready stops loading and gets an error, so bind then shows its fail
        // layout.
        items.filterIsInstance<DayAdapterItem>().filter { day -> !day.isReady }.forEach { day ->
            day.isLoading = false
            day.error = RuntimeException("Unable to load")
        }
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun restoreState(savedInstanceState: Bundle) {
        items.clear()
        // The cast is unchecked; the key must match the one used in saveState.
        val savedItems = savedInstanceState.getSerializable("items") as List<AdaptableTransactionItem>
        items.addAll(savedItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Expanded state is looked up by the holder's current adapter position in
            // expandedPositions.
            TYPE_DAY -> (holder as DayViewHolder).bind(getItem(position) as DayAdapterItem, expandedPositions.contains(holder.adapterPosition), expandable)
            TYPE_TRANSACTION -> (holder as TransactionViewHolder).bind(getItem(position) as BaseTransaction)
            TYPE_PROGRESSBAR -> (holder as ProgressViewHolder).updateVisibility(moreItemsLoading, moreItemsFailed)
            else -> throw RuntimeException("Unknown view type ${getItemViewType(position)}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        @LayoutRes val layoutId = when (viewType) {
            TYPE_DAY -> R.layout.item_balance_trail_day
            TYPE_TRANSACTION -> R.layout.item_balance_trail_transaction
            TYPE_PROGRESSBAR -> R.layout.item_progressbar
            else -> throw RuntimeException("View type $viewType is not supported")
        }
        val view = inflater.inflate(layoutId, parent, false)
        return when (viewType) {
            TYPE_DAY -> {
                val viewHolder = DayViewHolder(view, listener)
                // Registered once per holder; adapterPosition is read when the callback fires, so
                // a recycled holder records its current position.
                viewHolder.header.setExpandedCollapsedListener(object : ExpandableContainerView.OnExpandedCollapsedListener {
                    override fun onExpanded() {
                        // Expanding removes the position from the set and collapsing adds it, and
                        // bind passes membership in the set as isExpanded.
                        expandedPositions.remove(viewHolder.adapterPosition)
                    }

                    override fun onCollapsed() {
                        expandedPositions.add(viewHolder.adapterPosition)
                    }
                })
                viewHolder
            }
            TYPE_TRANSACTION -> TransactionViewHolder(view, listener)
            TYPE_PROGRESSBAR -> ProgressViewHolder(view, listener)
            else -> throw RuntimeException("View type $viewType is not supported")
        }
    }

    class TransactionViewHolder(view: View, listener: ItemActionListener?) : RecyclerView.ViewHolder(view) {
        private val transactionType = view.findViewById<TextView>(R.id.transaction_type)!!
        private val transactionAmount = view.findViewById<TextView>(R.id.transaction_amount)!!
        private val transactionSubject = view.findViewById<TextView>(R.id.transaction_subject)!!
        private val balanceAfter = view.findViewById<TextView>(R.id.transaction_balance_after)!!
        private val container = view.findViewById<View>(R.id.clickableContainer)!!
        private val statusIcon = view.findViewById<ImageView>(R.id.transactionStatus)!!

        init {
            // adapterPosition is read at click time, so the listener gets the row the holder shows
            // now.
            container.setOnClickListener { listener?.onTransactionClicked(adapterPosition) }
        }

        fun bind(transaction: BaseTransaction) {
            transactionType.setText(transaction.name())
            transactionSubject.text = transaction.subject(transactionSubject.context.resources)
            transactionAmount.setTextColor(getAmountColor(transaction.amount(), transactionAmount.context))
            balanceAfter.text = Money.formatAmount(transaction.currency(), transaction.balanceAfter().toDouble())
            transactionAmount.text = Money.formatSignedAmount(transaction.currency(), transaction.amount().toDouble())
            if (transaction.shouldStatusShowIcon()) {
                statusIcon.visibility = VISIBLE
                statusIcon.setImageResource(transaction.statusIcon())
            } else {
                statusIcon.visibility = GONE
            }
            // INVISIBLE rather than GONE keeps the amount's space in the layout when it is hidden.
            transactionAmount.visibility = if (transaction.amountVisible()) VISIBLE else INVISIBLE
        }
    }

    class DayViewHolder(view: View, listener: ItemActionListener?) : RecyclerView.ViewHolder(view) {
        val header = view.findViewById<ExpandableContainerView>(R.id.header_expandable_container)!!
        private val startingBalance = view.findViewById<TextView>(R.id.day_starting_balance_value)!!
        private val allIncreases = view.findViewById<TextView>(R.id.day_all_increases_value)!!
        private val allDecreases = view.findViewById<TextView>(R.id.day_all_decreases_value)!!
        private val endBalance = view.findViewById<TextView>(R.id.day_end_balance_value)!!
        private val summaryAnimator = view.findViewById<ViewAnimator>(R.id.summaryViewAnimator)!!
        private val progressBar = view.findViewById<ProgressBar>(R.id.headerProgressBar)!!
        private val summaryView = view.findViewById<RelativeLayout>(R.id.daySummaryView)!!
        private val failLayout = view.findViewById<LinearLayout>(R.id.summaryFailLayout)!!
        private val retryButton = view.findViewById<Button>(R.id.tryAgain)!!

        init {
            header.setHeaderClickListener(object : ExpandableContainerView.OnHeaderClickListener {
                // A header click asks for a day retry only when the header is not expanded.
                override fun onHeaderClick(isExpanded: Boolean) {
                    if (!isExpanded) {
                        listener?.onDayRetryClicked(adapterPosition)
                    }
                }
            })
            retryButton.setOnClickListener { listener?.onDayRetryClicked(adapterPosition) }
        }

        fun bind(day: DayAdapterItem, isExpanded: Boolean, isExpandable: Boolean) {
            header.setTitle(day.title())
            header.setExpanded(isExpanded, false)
            header.setExpandable(isExpandable)
            // Loading wins over ready, and ready over failed; if none of the three holds, the
            // animator keeps whatever child it showed before.
            if (day.isLoading) {
                showChild(summaryAnimator, progressBar)
            } else if (day.isReady) {
                showChild(summaryAnimator, summaryView)
                // The four views and the four values are zipped in the same order, so both lists
                // must stay aligned when a field is added.
                listOf(startingBalance, allIncreases, allDecreases, endBalance)
                        .zip(listOf(day.balanceBefore(), day.totalIncreases(), day.totalDecreases(), day.balanceAfter())
                                .map { money -> Money.formatAmount(day.currency(), money.toDouble()) }
                        ).forEach { (view, formattedValue) -> view.text = formattedValue }
            } else if (day.isFailed) {
                showChild(summaryAnimator, failLayout)
            }
        }
    }

    class ProgressViewHolder(view: View, listener: ItemActionListener?) : RecyclerView.ViewHolder(view) {
        private val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!
        private val moreItemsFailed = view.findViewById<LinearLayout>(R.id.moreItemsFailed)!!
        private val retryButton = view.findViewById<Button>(R.id.moreItemsFailedButton)!!

        init {
            retryButton.setOnClickListener { listener?.onMoreItemsRetryClicked() }
        }

        fun updateVisibility(isLoading: Boolean, isFailed: Boolean) {
            // e.g. loading true and failed false gives a visible progress bar and an invisible
            // fail layout; when both flags are equal, both views are set to GONE.
            val progressVisibility = if (isLoading) VISIBLE else INVISIBLE
            val failedVisibility = if (isFailed) VISIBLE else INVISIBLE
            if (progressVisibility == failedVisibility) {
                progressBar.visibility = GONE
                moreItemsFailed.visibility = GONE
            } else {
                progressBar.visibility = progressVisibility
                moreItemsFailed.visibility = failedVisibility
            }
        }
    }
}
