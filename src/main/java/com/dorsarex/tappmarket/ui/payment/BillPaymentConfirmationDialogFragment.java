/*
 * Abstract confirmation dialog for a bill payment: it builds an AlertDialog around an inflated
 * summary layout, starts loading a BillPaymentInfo once the dialog is shown, fills six text views
 * from it and allows confirming only when the info is confirmable. Subclasses supply
 * billInfoSource through injectDependencies, which runs in onAttach. Control runs from onAttach to
 * onCreateDialog, then to the show listener, then to the subscription's callbacks showInfo or
 * showError. The confirm button reports to the listener taken from the host context.
 */
package com.dorsarex.tappmarket.ui.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;

import rx.android.schedulers.AndroidSchedulers;

public abstract class BillPaymentConfirmationDialogFragment extends com.trello.rxlifecycle.components.support.RxDialogFragment {

    /**
     * Set in onAttach only when the host context implements PaymentConfirmationListener, otherwise
     * it stays null.
     */
    PaymentConfirmationListener listener;
    /**
     * Must hold a value by the time the dialog is shown, because subscribeBillInfo reads it then;
     * subclasses assign it in injectDependencies.
     */
    public BillPaymentInfoSource billInfoSource;

    @BindView(R.id.fragment_payment_confirmation_current_balance)
    TextView currentBalance;

    @BindView(R.id.fragment_payment_confirmation_bill_amount)
    TextView billAmount;

    @BindView(R.id.fragment_payment_confirmation_bill_fee)
    TextView billFee;

    @BindView(R.id.fragment_payment_confirmation_agent_commission)
    TextView agentCommission;

    @BindView(R.id.fragment_payment_confirmation_customer_price)
    TextView totalPrice;

    @BindView(R.id.fragment_payment_confirmation_balance_after_transaction)
    TextView balanceAfterTransaction;

    /**
     * Returned by ButterKnife.bind in onCreateDialog and used in onDestroy to clear the six bound
     * text views.
     */
    private Unbinder unbinder;

    /**
     * Results are moved to the main thread because the callbacks write to views, and
     * bindToLifecycle ends the subscription with the fragment's lifecycle so no callback reaches
     * views after teardown.
     */
    private void subscribeBillInfo(final AlertDialog dialog) {
        billInfoSource.observeInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BillPaymentInfo>bindToLifecycle())
                .subscribe(BillInfoAction.create(this, dialog), BillErrorAction.create(this));
    }

    /**
     * Called from onAttach after super.onAttach, so a context is available; this is where
     * billInfoSource gets its value.
     */
    protected abstract void injectDependencies(Context context);

    /**
     * Loading waits for the show event because AlertDialog.getButton returns null until the dialog
     * is shown, and showInfo needs the positive button.
     */
    void onDialogShow(DialogInterface dialog) {
        subscribeBillInfo((AlertDialog) dialog);
    }

    void onConfirmClicked(DialogInterface dialog, int which) {
        listener.onConfirm();
    }

    void showInfo(AlertDialog dialog, BillPaymentInfo info) {
        agentCommission.setText(info.getAgentCommission());
        totalPrice.setText(info.getTotalPrice());
        currentBalance.setText(info.getCurrentBalance());
        balanceAfterTransaction.setText(info.getBalanceAfterTransaction());

        billAmount.setText(info.getBaseAmount());
        billFee.setText(info.getFee());

        // Only the not-confirmable case recolours the balance after the transaction; the same flag
        // then enables or disables the positive button.
        if (!info.isConfirmable()) {
            //PaymentInfo not confirmable
            balanceAfterTransaction.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.error_color));
        }

        //noinspection ConstantConditions
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(info.isConfirmable());
    }

    /**
     * ApiException gets a resolved message dialog; any other error gets the generic message.
     * The confirm button is disabled in both cases.
     */
    void showError(Throwable throwable) {
        // getDialog can be null and the button can be absent, so each is checked before confirming
        // is disabled.
        AlertDialog shownDialog = (AlertDialog) getDialog();
        if (shownDialog != null && shownDialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            shownDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
        if (throwable instanceof ApiException) {
            new AlertDialog.Builder(getContext())
                    .setMessage(ErrorMessageResolver.getMessage(getResources(), (ApiException) throwable))
                    .show();
        } else {
            new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.generic_error_wtf))
                    .show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host context that implements the listener is kept; injectDependencies runs either
        // way.
        if (context instanceof PaymentConfirmationListener) {
            listener = (PaymentConfirmationListener) context;
        }
        injectDependencies(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view is inflated without a parent because the AlertDialog takes it through setView,
        // and binding here fills the text views before any info can arrive.
        View view = View.inflate(getContext(), R.layout.fragment_payment_confirmation_bill, null);
        unbinder = ButterKnife.bind(this, view);

        // Cancel has no listener and only dismisses the dialog; confirm routes to onConfirmClicked
        // through BillConfirmClickListener.
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.Theme_AppTheme_Dialog)
                .setTitle(R.string.fragment_sell_product_confirm)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.confirm, BillConfirmClickListener.create(this))
                .create();
        // The show listener is where loading starts, see onDialogShow.
        dialog.setOnShowListener(BillShowListener.create(this));
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the six view references; the unbinder throws IllegalStateException if its
        // bindings were already cleared.
        unbinder.unbind();
    }
}
