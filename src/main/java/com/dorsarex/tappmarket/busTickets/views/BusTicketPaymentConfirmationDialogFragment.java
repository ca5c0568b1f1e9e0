/*
 * The only entry point is newInstance, which copies every figure into the fragment arguments so
 * the dialog can rebuild itself after recreation without the presenter. onAttach injects
 * dependencies before onCreateDialog runs. onCreateDialog binds the views, fills them and builds
 * an AlertDialog. Both buttons route to onConfirm, and the show listener calls onShow once the
 * buttons exist. The answer never goes to a field. It is looked up through getTargetFragment at
 * click time, so it reaches the listening fragment as it is then.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.busTickets.BusTicketComponentImpl;
import com.dorsarex.tappmarket.busTickets.payment.ProductBalanceSource;
import com.dorsarex.tappmarket.busTickets.presenters.PaymentPresenter;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.payment.ConfirmationListener;

/**
 * Asks the agent to confirm a bus ticket payment: shows the commission, the total price, the
 * current balance and the balance after paying. Confirm is enabled only when the balance covers the
 * total. The answer goes to the fragment given to newInstance (its target fragment), as onConfirm
 * or onCancel.
 */
public class BusTicketPaymentConfirmationDialogFragment extends com.trello.rxlifecycle.components.support.RxDialogFragment {

    /**
     * Argument keys. newInstance writes them and the getters and onCreateDialog read them back.
     */
    private static final String ARG_BALANCE = "balance";
    private static final String ARG_TOTAL = "total";
    private static final String ARG_TOTAL_AMOUNT = "total-amount";
    private static final String ARG_COMMISSION = "commission";

    /**
     * Filled by the injection in onAttach.
     */
    ProductBalanceSource paymentPresenter;

    /**
     * These four views are null until ButterKnife.bind runs in onCreateDialog.
     */
    TextView agentCommission;
    TextView totalPrice;
    TextView currentBalance;
    TextView balanceAfterTransaction;

    /**
     * The presenter is read only here. Later steps depend only on the arguments, so a recreated
     * dialog shows the same figures.
     */
    public static BusTicketPaymentConfirmationDialogFragment newInstance(ConfirmationListener listener,
                                                                         PaymentPresenter controller,
                                                                         Balance balance) {
        BusTicketPaymentConfirmationDialogFragment fragment = new BusTicketPaymentConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BALANCE, balance);
        args.putString(ARG_TOTAL, controller.getTotal());
        // The total is kept as a long so that getBalanceAfterPayment can subtract it from the
        // balance. ARG_TOTAL above holds only the text for display.
        args.putLong(ARG_TOTAL_AMOUNT, controller.getTotalFloat());
        Product product = controller.getProduct();
        // The commission is formatted once here, in the product's currency.
        args.putString(ARG_COMMISSION, Money.formatAmount(product.currency, product.agentCommission));
        fragment.setArguments(args);
        // The answer goes back to the listening fragment, which survives with the dialog on
        // recreation.
        if (listener instanceof Fragment) {
            // Request code 0 is not read anywhere in this class.
            fragment.setTargetFragment((Fragment) listener, 0);
        }
        return fragment;
    }

    private Balance getBalance() {
        return (Balance) getArguments().getSerializable(ARG_BALANCE);
    }

    /**
     * Example: a balance of 500 and a total of 700 give -200. That shows in the error color, and
     * onShow disables confirm.
     */
    private long getBalanceAfterPayment() {
        return getBalance().balance - getArguments().getLong(ARG_TOTAL_AMOUNT);
    }

    private ConfirmationListener getListener() {
        // Returns null when there is no target, or when the target does not implement
        // ConfirmationListener. Both callers then drop the answer.
        return getTargetFragment() instanceof ConfirmationListener ? (ConfirmationListener) getTargetFragment() : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach. It must run before onCreateDialog, which is
        // the first method to use anything injected.
        BusTicketComponentImpl.builder().setAppComponent(TappMarketApplication.getComponent()).build().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_payment_confirmation, null);
        // Binding has to come before the setText calls below, or the view fields are still null.
        ButterKnife.bind(this, view);

        Balance balance = getBalance();
        agentCommission.setText(getArguments().getString(ARG_COMMISSION));
        totalPrice.setText(getArguments().getString(ARG_TOTAL));
        currentBalance.setText(balance.formattedBalance());
        balanceAfterTransaction.setText(Money.formatAmount(balance.currency, getBalanceAfterPayment()));
        // A negative balance after payment only changes the color here. Disabling the button has
        // to wait for onShow.
        if (getBalanceAfterPayment() < 0) {
            balanceAfterTransaction.setTextColor(ContextCompat.getColor(getContext(), R.color.error_color));
        }

        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.Theme_AppTheme_Dialog)
                .setTitle(R.string.fragment_sell_product_confirm)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, PaymentConfirmationClickListener.create(this))
                .setPositiveButton(android.R.string.ok, PaymentConfirmationClickListener.create(this))
                .create();
        // The AlertDialog's buttons can be reached only after the dialog is shown, so enabling
        // confirm is deferred to the show listener.
        dialog.setOnShowListener(PaymentConfirmationShowListener.create(this));
        return dialog;
    }

    /**
     * A result of exactly zero still enables confirm. Paying the whole balance is allowed.
     */
    void onShow(DialogInterface dialogInterface) {
        // Paying more than the balance holds is not offered.
        ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE)
                .setEnabled(getBalanceAfterPayment() >= 0);
    }

    /**
     * which is BUTTON_POSITIVE or BUTTON_NEGATIVE here. Any value other than positive is reported
     * as a cancel.
     */
    void onConfirm(DialogInterface dialogInterface, int which) {
        ConfirmationListener listener = getListener();
        // With no listener the click only closes the dialog, and nobody is told.
        if (listener == null) {
            return;
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or a tap outside counts as cancelling, so the waiting review screen gets its answer.
        ConfirmationListener listener = getListener();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
