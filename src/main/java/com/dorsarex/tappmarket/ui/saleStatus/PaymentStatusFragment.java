/*
 * Acts as the presenter's view for the payment status screen. The fragment reads the sale id and
 * mode from its arguments and asks the presenter to load once its view is laid out. As callbacks
 * arrive, it switches a ViewAnimator between the success layout and the error layout. The payment
 * and sale details it last received are kept in fields, and these feed the options menu, the
 * receipt download, printing and support. Clicks reach it through small listener classes that call
 * back into its package-private methods, and the presenter is detached when the view is destroyed.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.print.PrintManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.busTickets.views.BusTicketPaymentFields;
import com.dorsarex.tappmarket.chat.SupportChatActivity;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.products.SellProductActivity;
import com.dorsarex.tappmarket.ui.salesHistory.PaymentHistoryActivity;
import com.dorsarex.tappmarket.views.PaymentFields;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows the status of one sale or purchase: the payment fields while it loads and polls, the final
 * result with shortcuts home and to the sales history, or an error with a retry button. The menu
 * offers the receipt (downloaded and printed through the print framework when the sale has a
 * receipt url), printing over Bluetooth, and support.
 */
public class PaymentStatusFragment extends BaseFragment implements PaymentStatusView {
    private static final String ARG_SALE_ID = "SALE_ID";
    private static final String ARG_BY_PURCHASE_ID = "BY_PURCHASE_ID";

    /**
     * These ids are only compared in onMenuItemClick, so they just need to differ from each other.
     */
    private static final int MENU_RECEIPT = 1;
    private static final int MENU_PRINT = 2;
    private static final int MENU_SUPPORT = 3;

    /**
     * Not assigned in this class, so it must be set before the load posted in onViewCreated runs.
     */
    SaleStatusPresenter presenter;
    AnalyticsTracker analytics;

    /**
     * Bound by bindViews in onCreateView, so these fields are null before that point and must not
     * be used earlier.
     */
    ViewAnimator viewAnimator;
    TextView errorTextView;
    View saleStatusSuccess;
    View errorView;
    View shortcutView;
    Button homeShortcutButton;
    Button salesShortcutButton;
    Button tryAgainButton;
    PaymentFields saleFields;
    BusTicketPaymentFields busTicketPaymentFields;

    private String saleId;
    private boolean byPurchaseId;
    /**
     * Kept from showSaleDetails. While it is set, showPayment shows the full details instead of
     * the status alone.
     */
    private SaleDetails saleDetails;
    /**
     * Null until the first payment or sale arrives, which keeps the menu empty. The menu handlers
     * read it without a null check, because their items are only added once it is set.
     */
    private Payment payment;

    public static PaymentStatusFragment newInstance(String saleId, boolean byPurchaseId) {
        PaymentStatusFragment fragment = new PaymentStatusFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SALE_ID, saleId);
        args.putBoolean(ARG_BY_PURCHASE_ID, byPurchaseId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Closes the dialog whose button was pressed.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        // Looks up the PaymentStatusListener held by the activity's retained component fragment
        // and passes it this fragment.
        RetainedComponentFragment.getComponent(getActivity(), PaymentStatusListener.class).onStatusChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        saleId = getArguments().getString(ARG_SALE_ID);
        byPurchaseId = getArguments().getBoolean(ARG_BY_PURCHASE_ID, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_payment_status, container, false);
        // Binding must come first, because the listener calls below dereference the bound views.
        bindViews(this, layout);
        tryAgainButton.setOnClickListener(PaymentStatusRetryClickListener.create(this));
        homeShortcutButton.setOnClickListener(PaymentStatusClickListener.create(this));
        salesShortcutButton.setOnClickListener(PaymentStatusViewClickListener.create(this));
        saleFields.setContactButtonClickListener(PaymentStatusDetailsClickListener.create(this));
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads once the fragment transaction that shows this view has finished, as the load
        // shows and dismisses a progress dialog fragment.
        view.post(() -> presenter.attachAndLoad(this, saleId, byPurchaseId));
    }

    @Override
    public void onDestroyView() {
        // Paired with attachAndLoad in onViewCreated: each view creation attaches once, and each
        // destruction detaches once.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    protected String getScreenName() {
        return "payment-status";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Receipt and print need a settled payment; support is always offered once a sale loaded.
        if (payment != null && !payment.isPending()) {
            if (payment.receiptUrl != null) {
                menu.add(Menu.NONE, MENU_RECEIPT, Menu.NONE, R.string.payment_status_download_receipt)
                        .setOnMenuItemClickListener(PaymentStatusMenuItemListener.create(this));
            }
            menu.add(Menu.NONE, MENU_PRINT, Menu.NONE, R.string.payment_status_print_receipt)
                    .setOnMenuItemClickListener(PaymentStatusMenuItemListener.create(this));
        }
        if (payment != null) {
            menu.add(Menu.NONE, MENU_SUPPORT, Menu.NONE, R.string.payment_status_contact_support)
                    .setOnMenuItemClickListener(PaymentStatusMenuItemListener.create(this));
        }
    }

    /**
     * Called by the listener set on each menu item. It returns true for ids it handles so that the
     * click goes no further, and false otherwise.
     */
    boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_RECEIPT:
                // The progress dialog shown here is dismissed by printReceipt or by
                // showReceiptError, whichever way the download ends.
                showLoading();
                // observeOn puts both callbacks on the main thread, where they show dialogs and
                // start printing. bindToLifecycle ends the subscription when the fragment's
                // lifecycle ends.
                presenter.downloadReceipt(getActivity(), payment.receiptUrl)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(PaymentStatusMessageAction.create(this), PaymentStatusErrorAction.create(this));
                return true;
            case MENU_PRINT:
                // The printing screen receives the payment object itself, not the sale id.
                ReceiptPrintingActivity.start(getActivity(), payment);
                return true;
            case MENU_SUPPORT:
                presenter.searchSupportIssue(payment.id);
                return true;
            default:
                return false;
        }
    }

    /**
     * Success callback of the receipt download. receiptPath is the downloaded file, and the print
     * job is named after the current payment's id.
     */
    void showMessage(String receiptPath) {
        printReceipt(getActivity(), payment.id, receiptPath);
    }

    /**
     * The throwable is not inspected, so every failure shows the same network error.
     */
    void handleError(Throwable throwable) {
        showReceiptError(getActivity());
    }

    /**
     * Hands a downloaded receipt file (of a sale or an order) to the Android print framework,
     * which prints it or saves it as a PDF.
     */
    public static void printReceipt(FragmentActivity activity, String id, String receiptPath) {
        // Dismisses the progress dialog first, whichever screen started the download. The job name
        // is the receipt_for string, then a space, then the id; with id 42 it ends in " 42". The
        // same name goes to the adapter, and the null attributes leave the print dialog's defaults
        // in place.
        ProgressDialogFragment.dismissProgressDialog(activity.getSupportFragmentManager());
        String name = activity.getString(R.string.receipt_for) + " " + id;
        ((PrintManager) activity.getSystemService(Context.PRINT_SERVICE))
                .print(name, new ReceiptPrintAdapter(name, receiptPath), null);
    }

    /** The receipt could not be downloaded. */
    public static void showReceiptError(FragmentActivity activity) {
        // Clears the progress dialog before the alert, so the two are never shown at the same
        // time.
        ProgressDialogFragment.dismissProgressDialog(activity.getSupportFragmentManager());
        new AlertDialog.Builder(activity)
                .setMessage(R.string.generic_error_network_failed)
                .setPositiveButton(android.R.string.ok, PaymentStatusDialogDismissListener.getInstance())
                .show();
    }

    /**
     * Reloads with the same id and mode as the first load, without attaching the view again.
     */
    void refresh() {
        presenter.loadSale(saleId, byPurchaseId);
    }

    /** Try again after an error. */
    void onRetryClick(View view) {
        refresh();
    }

    /** Home shortcut. */
    void handleClick(View view) {
        // The status activity is finished after the target starts, so pressing back does not
        // return to it.
        HomeActivity.Companion.launchDefault(getActivity());
        getActivity().finish();
    }

    /** Sales history shortcut. */
    void onViewClick(View view) {
        PaymentHistoryActivity.start(getActivity());
        getActivity().finish();
    }

    /** Contact support from the payment fields. */
    void onDetailsClick(View view) {
        // Asks for confirmation before creating an issue. A confirmed submit goes through
        // onDialogClick.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.create_support_issue_dialog_message)
                .setPositiveButton(R.string.payment_status_contact_support, PaymentStatusDialogClickListener.create(this))
                .setNegativeButton(android.R.string.cancel, PaymentStatusDialogDismissListener.getInstance())
                .show();
    }

    void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only the positive button submits. Any other which value just closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            presenter.submitSupportIssue(payment);
        }
    }

    void onCancelClick(View view) {
        getActivity().finish();
    }

    /** Sell (or buy) the same product again to the same customer. */
    void onItemClick(SaleDetails details, View view) {
        // Only the product id, phone number and email are carried over. The null arguments pass
        // nothing for the remaining fields, and this screen is finished.
        startActivity(SellProductActivity.createIntentWithDetails(getActivity(), details.payment.productId, null,
                details.payment.customerPhoneNumber, details.payment.customerEmailAddress, null, null));
        getActivity().finish();
    }

    @Override
    public void showPayment(Payment payment) {
        // Stored before the menu is invalidated, because onCreateOptionsMenu reads this field.
        this.payment = payment;
        // Once full details have loaded, later updates keep the user's details alongside the new
        // payment state.
        if (saleDetails != null) {
            saleFields.showPaymentDetails(payment, saleDetails.user);
        } else {
            saleFields.showPaymentStatus(payment);
        }
        // Unlike showSaleDetails, this shows the shortcuts on every update, whether or not the
        // payment is still pending.
        shortcutView.setVisibility(View.VISIBLE);
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void showError(String errorMessage) {
        hideProgress();
        errorTextView.setText(errorMessage);
        // The child is looked up by its view rather than by a fixed index, so the order of
        // children in the layout does not matter.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
    }

    @Override
    public void showSupportIssue(SupportIssue reason) {
        // An existing issue for this sale is opened; without one a new issue is submitted.
        if (reason != null) {
            openSupportChat(reason);
        } else {
            presenter.submitSupportIssue(payment);
        }
    }

    @Override
    public void showSaleDetails(SaleDetails details) {
        hideProgress();
        // The details and payment are stored before the views change, so that showPayment and the
        // rebuilt menu both see them.
        this.saleDetails = details;
        this.payment = details.payment;
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(saleStatusSuccess));
        saleFields.showPaymentDetails(details.payment, details.user);
        saleFields.setBalance(details.balance);
        saleFields.setSellAgainButtonClickListener(details.user, details.payment,
                PaymentStatusItemClickListener.create(this, details));
        // Set in both directions, because a refresh can deliver details again for the same screen.
        busTicketPaymentFields.setVisibility(details.payment.isBusTicket() ? View.VISIBLE : View.GONE);
        // Shortcuts stay hidden while the payment is pending. onClose or a later showPayment makes
        // them visible.
        shortcutView.setVisibility(details.payment.isPending() ? View.GONE : View.VISIBLE);
        if (details.payment.isPending()) {
            saleFields.showPendingState();
        }
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void showPaymentAmount(double progress, long remainingMillis) {
        // Converts to whole seconds by integer division, so 59 999 ms becomes 59.
        saleFields.updateProgress(progress, remainingMillis / 1000);
    }

    /**
     * The presenter passes the polling window in milliseconds when the payment is pending.
     */
    @Override
    public void showOrderId(long pollingWindowMillis) {
        saleFields.showPendingState();
        // Starts the progress at zero with the whole window in seconds; a window of 120 000 ms
        // shows 120.
        saleFields.updateProgress(0, pollingWindowMillis / 1000);
    }

    @Override
    public void showLoading() {
        // This dialog is the one dismissed by hideProgress and by the static receipt helpers.
        ProgressDialogFragment.showProgressDialog(getFragmentManager(), false);
    }

    @Override
    public void openSupportChat(SupportIssue chatReason) {
        hideProgress();
        startActivity(SupportChatActivity.createIntent(getActivity(), chatReason));
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void dismissLoadingDialog() {
        hideProgress();
    }

    /**
     * Submitting a support issue failed: offer to try again.
     */
    @Override
    public void onRetry() {
        hideProgress();
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.generic_error_network_failed)
                .setPositiveButton(android.R.string.ok, PaymentStatusDialogDismissListener.getInstance())
                .show();
    }

    /**
     * Polling ended without a settled payment (or failed): the confirmation could not be had.
     */
    @Override
    public void onClose() {
        saleFields.showConfirmationFailed();
        shortcutView.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        // getFragmentManager returns null once the fragment is detached. Late callbacks then skip
        // the dismissal instead of failing.
        if (getFragmentManager() != null) {
            ProgressDialogFragment.dismissProgressDialog(getFragmentManager());
        }
    }
}
