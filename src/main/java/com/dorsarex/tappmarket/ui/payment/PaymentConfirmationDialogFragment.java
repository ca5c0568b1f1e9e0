/*
 * Abstract payment confirmation dialog: once shown, it asks infoSource for a PaymentInfo keyed by
 * a value read from DeviceIds, fills four text views from it and enables the confirm button only
 * when the info is confirmable. Subclasses set infoSource in injectDependencies, which onAttach
 * calls. Control runs from onAttach to onCreateDialog, then to the show listener, then to showInfo
 * or showError. Confirming notifies the target fragment if it is a listener, and otherwise the
 * host context's listener.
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

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.util.DeviceIds;

import rx.android.schedulers.AndroidSchedulers;

public abstract class PaymentConfirmationDialogFragment extends com.trello.rxlifecycle.components.support.RxDialogFragment {

    /**
     * Taken from the host context in onAttach, and used only when the target fragment is not a
     * PaymentConfirmationListener.
     */
    private PaymentConfirmationListener listener;
    /**
     * Set by injectDependencies or by PaymentConfirmationDialogFragmentInjector; subscribeInfo
     * reads it when the dialog shows.
     */
    public PaymentInfoSource infoSource;

    @BindView(R.id.fragment_payment_confirmation_agent_commission)
    TextView agentCommission;

    @BindView(R.id.fragment_payment_confirmation_customer_price)
    TextView totalPrice;

    @BindView(R.id.fragment_payment_confirmation_current_balance)
    TextView currentBalance;

    @BindView(R.id.fragment_payment_confirmation_balance_after_transaction)
    TextView balanceAfterTransaction;

    private void subscribeInfo(final AlertDialog dialog) {
        // The value DeviceIds returns for this context is passed as the socketId argument. Results
        // are observed on the main thread because they write to views, and bindToLifecycle ties
        // the subscription to the fragment's lifecycle.
        infoSource.fetchPaymentInfo(DeviceIds.getAndroidId(getContext()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<PaymentInfo>bindToLifecycle())
                .subscribe(PaymentInfoAction.create(this, dialog), PaymentErrorAction.create(this));
    }

    protected abstract void injectDependencies(Context context);

    /**
     * Loading waits for the show event because the positive button that showInfo enables does not
     * exist before then.
     */
    void onDialogShow(DialogInterface dialog) {
        subscribeInfo((AlertDialog) dialog);
    }

    void onConfirmClicked(DialogInterface dialog, int which) {
        // The target fragment takes precedence over the host listener; if neither listens, the
        // click only dismisses the dialog.
        if (getTargetFragment() instanceof PaymentConfirmationListener) {
            ((PaymentConfirmationListener) getTargetFragment()).onConfirm();
        } else if (listener != null) {
            listener.onConfirm();
        }
    }

    void showInfo(AlertDialog dialog, PaymentInfo info) {
        agentCommission.setText(info.getAgentCommission());
        totalPrice.setText(info.getTotalPrice());
        currentBalance.setText(info.getCurrentBalance());
        balanceAfterTransaction.setText(info.getBalanceAfterTransaction());

        // Only the not-confirmable case recolours the balance after the transaction; the same flag
        // also drives the positive button below.
        if (!info.isConfirmable()) {
            //PaymentInfo not confirmable
            balanceAfterTransaction.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.error_color));
        }

        //noinspection ConstantConditions
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(info.isConfirmable());
    }

    /**
     * ApiException gets a resolved message dialog; any other error gets the generic message.
     * Any error disables confirming.
     */
    void showError(Throwable throwable) {
        // The dialog or its positive button may be absent, so each is checked before confirming is
        // disabled.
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
        // A host that does not implement the listener leaves it null; injectDependencies still
        // runs.
        if (context instanceof PaymentConfirmationListener) {
            listener = (PaymentConfirmationListener) context;
        }
        injectDependencies(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Binding here fills the four text views from the inflated layout before any info is
        // subscribed.
        View view = View.inflate(getContext(), R.layout.fragment_payment_confirmation, null);
        ButterKnife.bind(this, view);

        // Cancel has no listener and only dismisses the dialog; confirm goes through
        // PaymentConfirmClickListener to onConfirmClicked.
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.Theme_AppTheme_Dialog)
                .setTitle(R.string.fragment_sell_product_confirm)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.confirm, PaymentConfirmClickListener.create(this))
                .create();
        // The show listener is where loading starts, see onDialogShow.
        dialog.setOnShowListener(PaymentShowListener.create(this));
        return dialog;
    }
}
