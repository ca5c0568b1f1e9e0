/*
 * Shows one tab of a consumer's purchases, either active orders or history, as chosen by the
 * boolean argument set in newInstance. The presenter is injected in onInitialize. onResume
 * subscribes to the presenter's page and error streams for the lifecycle and then restarts the
 * list, while loadPayments asks for the next page. Pages arrive through PageResultListener in
 * showPage, which appends them or shows the empty state, and errors arrive through
 * ErrorResultListener in showError3.
 */
package com.dorsarex.tappmarket.ui.purchases;

import android.os.Bundle;

import com.dorsarex.tappmarket.fragments.BasePaymentListFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.paymentHistory.PaymentHistoryPage;
import com.dorsarex.tappmarket.views.ConsumerPurchaseListEmptyView;

/**
 * Fragment that lists either the active orders or the purchase history.
 */
public class ConsumerOrdersFragment extends BasePaymentListFragment {

    private ConsumerPurchaseListEmptyView emptyView;

    /**
     * True for active orders and false for history. It is read from the arguments in onCreate and
     * passed to each load and refresh call.
     */
    private boolean activeList;

    /**
     * Set by the injector during onInitialize, and it must be set before onResume uses it.
     */
    public PurchaseHistoryPresenter presenter;

    private void setUpList() {
        clearPayments();
        showContent(false);
        // Rows are cleared and content hidden first, so the restart begins from an empty list.
        // load then drops the old loader and fetches the first page.
        presenter.load(activeList);
    }

    @Override
    protected void loadPayments() {
        // Asks for the page after the last one loaded and keeps the rows already shown. refresh
        // below starts over instead.
        presenter.refresh(activeList);
    }

    @Override
    protected String getScreenName() {
        return activeList ? "Active Order Tab" : "History Tab";
    }

    @Override
    protected boolean isHistoryEnabled() {
        return true;
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        PurchaseHistoryComponent component = RetainedComponentFragment.getComponent(getActivity(), PurchaseHistoryComponent.class);
        component.inject(this);
    }

    @Override
    public void refresh() {
        setUpList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for a fragment not made through newInstance, and this line would
        // then throw NullPointerException.
        activeList = getArguments().getBoolean("IS_ACTIVE_LIST");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        emptyView = new ConsumerPurchaseListEmptyView(getContext(), activeList, getActivity());
        emptyViewContainer.removeAllViews();
        emptyViewContainer.addView(emptyView);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Both streams are subscribed before setUpList because the presenter's PublishSubjects do
        // not replay items sent before a subscriber joins.
        presenter.getPages()
                 .compose(this.<PaymentHistoryPage>bindToLifecycle())
                 .subscribe(PageResultListener.create(this));

        presenter.getErrors()
                 .compose(this.<Throwable>bindToLifecycle())
                 .subscribe(ErrorResultListener.create(this));
        setUpList();
    }

    @Override
    protected void showError3(Throwable error) {
        // Stops the pull-to-refresh spinner so that a failure does not leave it running.
        swipeRefreshLayout.setRefreshing(false);
        emptyView.setError(getResources(), error);
    }

    public static ConsumerOrdersFragment newInstance(boolean activeList) {
        ConsumerOrdersFragment fragment = new ConsumerOrdersFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_ACTIVE_LIST", activeList);
        fragment.setArguments(args);
        return fragment;
    }

    void handleError(Throwable error) {
        showError3(error);
    }

    void showPage(PaymentHistoryPage page) {
        swipeRefreshLayout.setRefreshing(false);
        emptyView.setError(null, null);

        // A null page, a null history or an empty list shows the empty state instead of adding
        // rows.
        if (page == null || page.getHistory() == null || page.getHistory().isEmpty()) {
            updateEmptyState();
            return;
        }

        addPayments(page.getHistory());
        showContent(true);
    }
}
