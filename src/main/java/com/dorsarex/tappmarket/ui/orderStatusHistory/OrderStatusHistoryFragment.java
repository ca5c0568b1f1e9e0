/*
 * Shows the status of one order through a presenter that loads it and calls back through
 * OrderStatusHistoryView. The presenter is built in onInitialize, attached and started from
 * onViewCreated, and detached in onDestroyView before the views are unbound. When a status arrives
 * it is kept in orderStatus and the options menu is rebuilt, and that is when the receipt items
 * appear. A retry detaches the view and attaches it again, so each load starts fresh.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusFragment;
import com.dorsarex.tappmarket.ui.saleStatus.ReceiptPrintingActivity;
import com.dorsarex.tappmarket.views.OrderFields;

import javax.inject.Provider;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads one physical order with the user's balance and profile and shows it in OrderFields. The
 * animator shows one of: progress, the order, or the error view with a retry button. The menu
 * prints a settled order's receipt, through the print framework or over Bluetooth.
 */
public class OrderStatusHistoryFragment extends BaseFragment implements OrderStatusHistoryView {
    private static final String ARG_ORDER_ID = "order_id";
    private static final String ARG_PHYSICAL = "physical";
    /**
     * These are the item ids passed to menu.add. Each item carries its own click listener, so
     * onOptionsItemSelected does not handle them.
     */
    private static final int MENU_RECEIPT = 1;
    private static final int MENU_PRINT = 2;

    /**
     * showLoading assumes the progress view is child 0 of the animator; the other states look up
     * their child by reference.
     */
    ViewAnimator viewAnimator;
    TextView errorTextView;
    View saleStatusSuccess;
    View errorView;
    Button tryAgainButton;
    OrderFields saleFields;

    private OrderStatusHistoryPresenter presenter;
    private Unbinder binding;
    private SupportIssue supportIssue;
    /**
     * Stays null until showOrderStatus receives a status; while it is null, onCreateOptionsMenu
     * adds no items.
     */
    private ShippableOrderStatus orderStatus;

    public static OrderStatusHistoryFragment newInstance(String orderId, boolean physical) {
        OrderStatusHistoryFragment fragment = new OrderStatusHistoryFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ORDER_ID, orderId);
        arguments.putBoolean(ARG_PHYSICAL, physical);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        final AppComponent app = getApp();
        // Each Provider reads from AppComponent only when its get is called, so the factory, not
        // this method, resolves the dependencies. The trailing get produces the presenter
        // instance.
        presenter = OrderStatusHistoryPresenter_Factory.create(
                new Provider<Context>() {
                    @Override
                    public Context get() {
                        return app.getContext();
                    }
                },
                new Provider<TappMarketService>() {
                    @Override
                    public TappMarketService get() {
                        return app.getTappMarketService();
                    }
                },
                new Provider<SupportRepository>() {
                    @Override
                    public SupportRepository get() {
                        return app.getSupportRepository();
                    }
                },
                new Provider<UserRepository>() {
                    @Override
                    public UserRepository get() {
                        return app.getUserRepository();
                    }
                }).get();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * A settled order's receipt is downloaded and printed through the print framework, or printed
     * over Bluetooth, as a sale's is on its status screen.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Runs again after showOrderStatus invalidates the menu; pending orders get no receipt
        // items.
        if (orderStatus != null && !orderStatus.isPending()) {
            // Read once here, so both listeners use the id from this fragment's arguments.
            String orderId = getArguments().getString(ARG_ORDER_ID);
            if (orderStatus.receiptUrl != null) {
                menu.add(Menu.NONE, MENU_RECEIPT, Menu.NONE, R.string.payment_status_download_receipt)
                        .setOnMenuItemClickListener(item -> {
                            // The progress dialog is shown before the download starts; either
                            // subscriber callback then hands control to PaymentStatusFragment.
                            ProgressDialogFragment.showProgressDialog(getFragmentManager(), false);
                            // Results are moved to the main thread because both handlers touch the
                            // activity, and bindToLifecycle ties the subscription to this
                            // fragment's lifecycle.
                            presenter.downloadReceipt(getActivity(), orderStatus.receiptUrl)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindToLifecycle())
                                    .subscribe(path -> PaymentStatusFragment.printReceipt(getActivity(), orderId, path),
                                            error -> PaymentStatusFragment.showReceiptError(getActivity()));
                            return true;
                        });
            }
            menu.add(Menu.NONE, MENU_PRINT, Menu.NONE, R.string.payment_status_print_receipt)
                    .setOnMenuItemClickListener(item -> {
                        // Hands the whole status object and the id to the printing screen; nothing
                        // is downloaded here.
                        ReceiptPrintingActivity.startForOrder(getActivity(), orderStatus, orderId);
                        return true;
                    });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_status_history, container, false);
        // The binding is kept so onDestroyView can clear the view fields.
        binding = new OrderStatusHistoryFragment_ViewBinding<>(this, Finder.VIEW, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the views exist, since the presenter's first callback may touch
        // them.
        load();
    }

    private void load() {
        presenter.attachViewAndLoad(this, getArguments().getString(ARG_ORDER_ID), getArguments().getBoolean(ARG_PHYSICAL));
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before unbinding, so no callback reaches views that are about
        // to be cleared. The null check lets a second call pass without unbinding twice.
        presenter.detachView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroyView();
    }

    void tryAgain() {
        // attachViewAndLoad attaches this view again, so the old attachment is dropped first.
        presenter.detachView();
        load();
    }

    private void showChild(View child) {
        // Looks the child up by reference, so the order of the animator's children does not matter
        // here.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(child));
    }

    @Override
    public void showLoading() {
        viewAnimator.setDisplayedChild(0);
    }

    @Override
    public void hideLoading() {
        showChild(saleStatusSuccess);
    }

    @Override
    public void showError() {
        // Sets a generic default title, unlike showRetry, which keeps whatever text the error view
        // already has.
        errorTextView.setText(R.string.fragment_error_dialog_default_title);
        tryAgainButton.setVisibility(View.VISIBLE);
        showChild(errorView);
    }

    @Override
    public void showRetry() {
        tryAgainButton.setVisibility(View.VISIBLE);
        showChild(errorView);
    }

    /**
     * The presenter hands over the resolved message of a failed order load here, so the text is
     * shown on the error view, with the retry button.
     */
    @Override
    public void showErrorMessage(String message) {
        errorTextView.setText(message);
        tryAgainButton.setVisibility(View.VISIBLE);
        showChild(errorView);
    }

    /** A null issue means the order has no support issue yet. */
    @Override
    public void showSupportIssue(SupportIssue supportIssue) {
        this.supportIssue = supportIssue;
    }

    @Override
    public void showNewSupportIssue(SupportIssue supportIssue) {
        this.supportIssue = supportIssue;
        // A callback can arrive after the fragment is detached, when there is no context to show
        // the toast.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.home_order_status_support_issue_created, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showOrderStatus(OrderStatusDetails orderStatus) {
        // A response without a status is treated as a failed load.
        if (orderStatus.status == null) {
            showError();
            return;
        }
        // A missing user counts as not a consumer.
        saleFields.setup(orderStatus.status, orderStatus.user != null && orderStatus.user.isConsumer());
        showChild(saleStatusSuccess);
        // Stored before the menu is invalidated, so onCreateOptionsMenu sees the new status.
        this.orderStatus = orderStatus.status;
        getActivity().supportInvalidateOptionsMenu();
    }
}
