/*
 * A shared payment-list screen; subclasses fill it through loadPayments and addPayments. onAttach
 * requires a PaymentHistoryFragment host that acts as OnPaymentSelectedListener. onCreateView
 * inflates and binds the layout, and onViewCreated then builds the RecyclerView and a
 * SaleHistoryListAdapter over this fragment's payments list. EndlessScrollListener's loadMore
 * calls loadPayments again, and clearPayments resets that listener before emptying the list. A
 * ViewAnimator switches between the refreshable list, a progress indicator, a custom empty view
 * and a plain message.
 */
package com.dorsarex.tappmarket.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.ui.salesHistory.EndlessScrollListener;
import com.dorsarex.tappmarket.ui.salesHistory.OnPaymentSelectedListener;
import com.dorsarex.tappmarket.ui.salesHistory.PaymentHistoryFragment;
import com.dorsarex.tappmarket.ui.salesHistory.SaleHistoryListAdapter;
import com.dorsarex.tappmarket.util.FragmentHosts;
import com.dorsarex.tappmarket.views.Refreshable;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePaymentListFragment extends BaseFragment implements Refreshable {

    /**
     * Null until onViewCreated runs setUpList; getPaymentAt and refreshAdapter check for that.
     */
    private SaleHistoryListAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view_container)
    protected FrameLayout emptyViewContainer;
    @BindView(R.id.text)
    TextView emptyViewMessage;
    @BindView(R.id.progress_bar)
    View progressIndicator;
    @BindView(R.id.view_animator)
    ViewAnimator viewAnimator;
    @BindView(R.id.swiperefresh)
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in setUpList. clearPayments uses it without a null check, so clearPayments must not
     * run before the view is created.
     */
    EndlessScrollListener scrollListener;
    LinearLayoutManager layoutManager;
    /**
     * The list handed to the adapter; within this class only addPayments and clearPayments change
     * it.
     */
    private ArrayList<Payment> payments = new ArrayList<>();
    /**
     * Set in onAttach and nulled in onDetach, so item clicks after detach are dropped.
     */
    protected OnPaymentSelectedListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A null result aborts attachment with a ClassCastException that names the required
        // interface.
        final OnPaymentSelectedListener selectedListener = FragmentHosts.findHost(this, PaymentHistoryFragment.class);
        if (selectedListener == null) {
            throw new ClassCastException(getClass().getCanonicalName() + " parent must implement " +
                    OnPaymentSelectedListener.class.getCanonicalName());
        }

        listener = selectedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        bindViews(this, view);
        // A swipe goes through onRefreshRequested, which hides the spinner at once and then calls
        // the Refreshable refresh.
        swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
        return view;
    }

    protected abstract void loadPayments();

    /**
     * Read only when setUpList builds the adapter, so a changed answer affects only adapters built
     * later.
     */
    protected abstract boolean isHistoryEnabled();

    private Payment getPaymentAt(final int position) {
        // Returns null before setUpList has created the adapter; otherwise it delegates to
        // adapter.getPayment.
        return adapter == null ? null : adapter.getPayment(position);
    }

    private void setUpList() {
        layoutManager = new LinearLayoutManager(getActivity());
        // Each loadMore from the scroll listener asks the subclass for the next batch through
        // loadPayments.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void loadMore() {
                loadPayments();
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same list instance that addPayments and clearPayments change, so
        // refreshAdapter only needs notifyDataSetChanged.
        adapter = new SaleHistoryListAdapter(getActivity(), payments, isHistoryEnabled());
        adapter.setListener(this::onItemClicked);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void showMessageRes(final int messageId) {
        showEmptyMessage(getString(messageId));
    }

    protected void showEmptyMessage(final String message) {
        emptyViewMessage.setText(message);
    }

    /**
     * Stops the swipe spinner first. It then puts an ApiException's resolved message, or any other
     * throwable's localized message, into the empty-view text. A null throwable only stops the
     * spinner, and the ViewAnimator is not switched here.
     */
    protected void showError3(final Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        if (throwable instanceof ApiException) {
            final ApiException exception = (ApiException) throwable;
            showEmptyMessage(ErrorMessageResolver.getMessage(getResources(), exception));
        } else if (throwable != null) {
            showEmptyMessage(throwable.getLocalizedMessage());
        }
    }

    /**
     * Appends without removing duplicates, so adding the same batch twice lists it twice. A null
     * list throws NullPointerException from addAll.
     */
    protected void addPayments(final List<? extends Payment> newPayments) {
        payments.addAll(newPayments);
        refreshAdapter();
    }

    /**
     * Children are chosen by indexOfChild, not fixed positions, so the choice does not depend on
     * their order in the layout. false shows the progress indicator.
     */
    protected void showContent(final boolean show) {
        if (show) {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(swipeRefreshLayout));
        } else {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressIndicator));
        }
    }

    protected void clearPayments() {
        // The scroll listener is reset first, so its paging state starts over along with the
        // emptied list.
        scrollListener.reset();
        payments.clear();
        refreshAdapter();
    }

    /**
     * Ignored when the adapter is missing, the position yields no payment, or the host has
     * detached.
     */
    void onItemClicked(final int position) {
        final Payment payment = getPaymentAt(position);
        if (listener != null && payment != null) {
            listener.onPaymentSelected(payment);
        }
    }

    protected void updateEmptyState() {
        // show the custom empty view if one was added, otherwise the plain message
        if (emptyViewContainer.getChildCount() > 0) {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(emptyViewContainer));
        } else {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(emptyViewMessage));
        }
    }

    protected boolean isPaymentListEmpty() {
        return payments.isEmpty();
    }

    /**
     * Also callable directly; it always clears the refreshing indicator before delegating to
     * refresh.
     */
    void onRefreshRequested() {
        swipeRefreshLayout.setRefreshing(false);
        refresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host here means onItemClicked cannot reach a host the fragment has left.
        listener = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // List setup waits until here because it needs the views bound in onCreateView.
        setUpList();
    }
}
