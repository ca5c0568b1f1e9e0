/*
 * Shows a paged list of balance audit trails with per-day summaries, and passes the filtered
 * totals on to the host activity. onViewCreated sets up the RecyclerView, the adapter, an
 * endless-scroll listener and swipe-to-refresh. On a fresh start it asks the injected presenter
 * for page 0 and the filtered summary. The presenter answers through the BalanceTrailView
 * callbacks. Those callbacks add rows to the adapter, advance currentPage and decide whether
 * scrolling may request more. Refresh and reloadTransactions clear the paging state and the
 * adapter before loading again. Paging fields and adapter contents are saved to the Bundle and
 * restored from it. The presenter is attached in onViewCreated and onResume and detached in
 * onPause.
 */
package com.dorsarex.tappmarket.balanceTrail

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ViewAnimator
import com.dorsarex.tappmarket.R
import com.dorsarex.tappmarket.balanceTrail.TransactionFilter.AllFilter
import com.dorsarex.tappmarket.balanceTrail.TransactionFilter.BalanceTransferFilter
import com.dorsarex.tappmarket.balanceTrail.TransactionFilter.BillingFilter
import com.dorsarex.tappmarket.balanceTrail.TransactionFilter.CodeRedeemFilter
import com.dorsarex.tappmarket.balanceTrail.TransactionFilter.CommissionFilter
import com.dorsarex.tappmarket.balanceTrail.TransactionFilter.DepositFilter
import com.dorsarex.tappmarket.balanceTrail.TransactionFilter.RefundFilter
import com.dorsarex.tappmarket.balanceTrail.TransactionFilter.SaleFilter
import com.dorsarex.tappmarket.balanceTrail.models.AuditTrail
import com.dorsarex.tappmarket.balanceTrail.models.BalanceSummary
import com.dorsarex.tappmarket.balanceTrail.models.BaseTransaction
import com.dorsarex.tappmarket.balanceTrail.models.DayAdapterItem
import com.dorsarex.tappmarket.fragments.BaseFragment
import com.dorsarex.tappmarket.ui.salesHistory.EndlessScrollListener
import com.dorsarex.tappmarket.views.TappTextView
import java.util.Date
import javax.inject.Inject

class BalanceTrailFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, BalanceTrailAdapter.ItemActionListener,
        BalanceTrailView {

    /**
     * Injected in onInitialize through the Dagger component; onViewCreated and every load call
     * read it.
     */
    @Inject internal lateinit var presenter: BalanceTrailPresenter

    private lateinit var adapter: BalanceTrailAdapter

    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var scrollingListener: EndlessScrollListener

    /**
     * Holds the host activity only if it implements TrailListener, otherwise null; every forward
     * uses a safe call, so a host without the interface gets no callbacks.
     */
    private var listener: TrailListener? = null

    /**
     * Set only after a page returns exactly PAGE_SIZE items: a page of 10 allows another request,
     * a page of 7 stops further requests.
     */
    private var shouldLoadMore = false

    /**
     * Index of the next page to request; it goes up only when a load succeeds and is not an empty
     * first page.
     */
    private var currentPage = 0

    /**
     * Saved, restored and reset to the current time together with the other paging fields.
     */
    private var lastItemTimeMillis = Date().time

    /**
     * Saved and restored with the paging state and set back to 30 by resetPaging.
     */
    private var extraDaysAdded: Long = 30

    override fun onInitialize() {
        super.onInitialize()
        DaggerBalanceTrailComponent
                .builder()
                .appComponent(getApp())
                .build()
                .injectChild(this)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        listener = context as? TrailListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_balance_trail_list, container, false)
    }

    /**
     * Maps the filter's subtype to a "no X" string and puts it into the shared "try different
     * options" template; for example SaleFilter supplies balance_trail_no_sales as the argument,
     * and any other subtype falls back to the generic text.
     */
    private fun getEmptyMessage(typeFilter: TransactionFilter):String{
       val messageId =  when (typeFilter) {
            is AllFilter -> {
                R.string.balance_trail_no_transactions
            }
            is SaleFilter -> {
                R.string.balance_trail_no_sales
            }
            is BalanceTransferFilter -> {
                R.string.balance_trail_no_transfers
            }
            is BillingFilter -> {
                R.string.balance_trail_no_bill_payments
            }
            is DepositFilter -> {
                R.string.balance_trail_no_deposits
            }
            is CodeRedeemFilter -> {
                R.string.balance_trail_no_code_redeems
            }
            is RefundFilter -> {
                R.string.balance_trail_no_refunds
            }
            is CommissionFilter -> {
                R.string.balance_trail_no_commissions
            }
            else -> R.string.balance_trail_no_transactions
        }
        return getString(R.string.balance_trail_empty_try_different_options,getString(messageId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = BalanceTrailAdapter()
        adapter.setListener(this)

        // The same layout manager is handed to EndlessScrollListener below so it can track the
        // scroll position.
        layoutManager = LinearLayoutManager(activity as Context)
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = layoutManager
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        // Lets change notifications rebind the existing view holder instead of animating a second
        // copy.
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.itemAnimator = ReuseItemAnimator()

        scrollingListener = object : EndlessScrollListener(layoutManager) {
            override fun loadMore() {
                // loadMore can fire at the end of the list even after a short last page; the flag
                // stops requests past the final page.
                if (shouldLoadMore) {
                    presenter.loadAuditTrails(PAGE_SIZE, currentPage)
                }
            }
        }
        // Clearing first keeps this listener as the only one registered on the list.
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.clearOnScrollListeners()
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.addOnScrollListener(scrollingListener)

        this.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.setOnRefreshListener(this)

        // The adapter restores its own rows, so together with the restored paging fields the list
        // continues from where it stopped.
        if (savedInstanceState != null) {
            lastItemTimeMillis = savedInstanceState.getLong(STATE_LAST_ITEM_TIME_MILLIS)
            extraDaysAdded = savedInstanceState.getLong(STATE_EXTRA_DAYS_ADDED)
            shouldLoadMore = savedInstanceState.getBoolean(STATE_SHOULD_LOAD_MORE)
            currentPage = savedInstanceState.getInt(STATE_CURRENT_PAGE)

            adapter.restoreState(savedInstanceState)
        }

        presenter.attachView(this)
        // Only a fresh start loads page 0; after recreation the restored rows are shown and
        // scrolling goes on from the restored currentPage.
        if (savedInstanceState == null) {
            presenter.loadAuditTrails(PAGE_SIZE, currentPage)
            presenter.loadFilteredSummary()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Days whose summary is still pending are marked failed before the presenter is detached,
        // so each one shows a retry that onDayRetryClicked handles.
        adapter.failUnreadyDays()
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState?.putLong(STATE_LAST_ITEM_TIME_MILLIS, lastItemTimeMillis)
        outState?.putLong(STATE_EXTRA_DAYS_ADDED, extraDaysAdded)
        outState?.putBoolean(STATE_SHOULD_LOAD_MORE, shouldLoadMore)
        outState?.putInt(STATE_CURRENT_PAGE, currentPage)

        adapter.saveState(outState)
    }

    override fun onRefresh() {
        // The pull spinner is dropped at once; loading progress appears in the adapter's
        // more-items row instead.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isRefreshing = false
        resetPaging()
        presenter.loadAuditTrails(PAGE_SIZE, currentPage)
        presenter.loadFilteredSummary()
    }

    /**
     * Clears the counters, the scroll listener and the adapter, so the next page-0 response fills
     * an empty list instead of being appended.
     */
    private fun resetPaging() {
        currentPage = 0
        shouldLoadMore = false
        scrollingListener.reset()
        lastItemTimeMillis = Date().time
        extraDaysAdded = 30
        adapter.clearAll()
    }

    /**
     * currentPage is not advanced on error, so the retry asks for the same page that failed.
     */
    override fun onMoreItemsRetryClicked() {
        presenter.loadAuditTrails(PAGE_SIZE, currentPage)
    }

    /**
     * A position that is not a day row is ignored by the safe cast; a day row reloads its summary
     * for its own time range.
     */
    override fun onDayRetryClicked(position: Int) {
        (adapter.getItem(position) as? DayAdapterItem)?.let {
            presenter.loadSummary(it.fromTime, it.toTime)
        }
    }

    /**
     * The cast assumes the clicked row is a transaction; rows that are not clickable open nothing.
     */
    override fun onTransactionClicked(position: Int) {
        (adapter.getItem(position) as BaseTransaction).takeIf {
            it.isClickable
        }?.let {
            BalanceTrailTransactionActivity.launch(requireActivity(), it)
        }
    }

    override fun onSummaryLoading(from: Long, to: Long) {
        adapter.setDayLoading(from, to)
    }

    /**
     * The notify is posted so it runs after the current scroll or layout pass; this method can be
     * reached from loadMore during a scroll, when RecyclerView rejects a notify.
     */
    override fun showAuditTrailLoading() {

        adapter.setMoreItemsState(true)
        view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.post {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onSummaryLoaded(from: Long, to: Long, summary: BalanceSummary) {
        adapter.setDaySummary(from, to, summary)
    }

    override fun onSummaryError(from: Long, to: Long, error: Throwable) {
        // error is non-null, so this block always runs.
        error?.let {
            adapter.setDayError(from, to, it)
        }
    }

    /**
     * The start of a filtered-summary load is passed to the host as onNoResults.
     */
    override fun showFilteredSummaryLoading() {
        listener?.onNoResults()
    }

    override fun onFilteredSummaryLoaded(typeFilter: TransactionFilter, rangeFilter: BalancePeriod?, summary: BalanceSummary) {
        listener?.onSummaryLoaded(typeFilter, rangeFilter, summary)
    }

    override fun onFilteredSummaryError(error: Throwable) {
        listener?.onError(error)
    }

    /**
     * An empty page 0 shows the empty view with a filter-specific message. Any other result is
     * appended. For example, 10 items advance the page and allow more, while an empty later page
     * advances the page and stops further loads.
     */
    override fun onAuditTrailsLoaded(typeFilter: TransactionFilter, rangeFilter: BalancePeriod?, balanceTrails: List<AuditTrail>) {
        // The loading row is cleared before either branch.
        adapter.setMoreItemsState(false, false)
        if (currentPage == 0 && balanceTrails.isEmpty()) {
            val viewAnimator = view!!.findViewById<ViewAnimator>(R.id.viewAnimator)!!
            val emptyView = view!!.findViewById<LinearLayout>(R.id.emptyView)!!
            viewAnimator.showChild(emptyView)
            view!!.findViewById<AppCompatButton>(R.id.buttonSearchOptions)!!.setOnClickListener {
                listener?.onSearchOptionsClicked()
            }
            view!!.findViewById<TappTextView>(R.id.textNoTransactionsFound)!!.
                    text = getEmptyMessage(typeFilter)
        } else {
            val viewAnimator = view!!.findViewById<ViewAnimator>(R.id.viewAnimator)!!
            val recyclerView = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
            viewAnimator.showChild(recyclerView)

            adapter.updateItems(balanceTrails)
            adapter.notifyDataSetChanged()

            currentPage++
            shouldLoadMore = balanceTrails.size == PAGE_SIZE
        }
    }

    /**
     * The list stays visible and the more-items row shows a failed state; notify is posted for the
     * same reason as in showAuditTrailLoading.
     */
    override fun onAuditTrailError(error: Throwable) {
        val viewAnimator = view!!.findViewById<ViewAnimator>(R.id.viewAnimator)!!
        val recyclerView = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        viewAnimator.showChild(recyclerView)

        adapter.setMoreItemsState(isLoading = false, isFailed = true)
        view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.post {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing unless the fragment is added. It passes both filters to the presenter
     * explicitly, unlike the other load calls here, and only makes rows expandable under
     * AllFilter.
     */
    fun reloadTransactions(transactionTypeFilter: TransactionFilter, transactionRangeFilter: BalancePeriod, reloadSummary: Boolean) {
        if (isAdded) {
            adapter.setExpandable(transactionTypeFilter is AllFilter)
            resetPaging()
            presenter.loadAuditTrails(PAGE_SIZE, currentPage, transactionTypeFilter, transactionRangeFilter)
            if (reloadSummary) {
                presenter.loadFilteredSummary(transactionTypeFilter, transactionRangeFilter)
            }
        }
    }

    interface TrailListener {
        fun onSearchOptionsClicked()
        fun onError(error: Throwable?)
        fun onNoResults()
        fun onSummaryLoaded(typeFilter: TransactionFilter, rangeFilter: BalancePeriod?, balanceSummary: BalanceSummary)
    }

    /**
     * Returning true in both overloads lets changed items reuse the view holder already on screen.
     */
    class ReuseItemAnimator : DefaultItemAnimator() {

        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
            return true
        }

        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>): Boolean {
            return true
        }
    }

    companion object {
        /**
         * Used both as the request size and as the full-page threshold that sets shouldLoadMore.
         */
        const val PAGE_SIZE = 10
        const val STATE_LAST_ITEM_TIME_MILLIS = "last_item_time_millis"
        const val STATE_EXTRA_DAYS_ADDED = "extra_days_added"
        const val STATE_SHOULD_LOAD_MORE = "should_load_more"
        const val STATE_CURRENT_PAGE = "current_page"

        fun create(): BalanceTrailFragment {
            return BalanceTrailFragment()
        }
    }
}
