/*
 * Confirmation dialog for a new deposit. It shows the amount, fee, total and balance-after texts
 * from a DepositSummaryValues stored in the arguments, and turns the positive and negative buttons
 * into onConfirm and onCancel. The target fragment set by newInstance is tried first as the
 * PaymentConfirmationListener, and an attaching Context that implements it is the fallback. The
 * texts are filled when the dialog is shown, after onCreateDialog has bound the views and read the
 * summary.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationListener;

public class DepositSummaryDialogFragment extends com.trello.rxlifecycle.components.support.RxDialogFragment {

    private DepositSummaryValues summary;
    private Unbinder unbinder;

    @BindView(R.id.deposit_summary_amount)
    TextView depositSummaryAmount;
    @BindView(R.id.deposit_summary_fee)
    TextView depositSummaryFee;
    @BindView(R.id.deposit_summary_total_amount)
    TextView depositSummaryTotalAmount;
    @BindView(R.id.deposit_summary_balance_after)
    TextView depositSummaryBalanceAfter;

    private PaymentConfirmationListener listener;

    public static DepositSummaryDialogFragment newInstance(Fragment fragment, DepositSummaryValues values) {
        final Bundle args = new Bundle();

        args.putSerializable("EXTRA_MODEL", values);

        final DepositSummaryDialogFragment fragment1 = new DepositSummaryDialogFragment();
        // Request code 856 only records the target; the dialog calls the target directly and never
        // delivers a result.
        fragment1.setTargetFragment(fragment, 856);
        fragment1.setArguments(args);

        return fragment1;
    }

    private void populateSummary() {
        depositSummaryAmount.setText(summary.getAmountText());
        depositSummaryFee.setText(summary.getFeeText());
        depositSummaryTotalAmount.setText(summary.getTotalAmountText());
        depositSummaryBalanceAfter.setText(summary.getBalanceAfterText());
    }

    /**
     * Filled on show, after onCreateDialog has bound the views and read the summary.
     */
    void onDialogShown(DialogInterface dialogInterface) {
        populateSummary();
    }

    void onConfirmClicked(DialogInterface dialog, int which) {
        // The target fragment is preferred over the Context listener; if neither implements the
        // interface, the click only closes the dialog.
        if (getTargetFragment() instanceof PaymentConfirmationListener) {
            ((PaymentConfirmationListener) getTargetFragment()).onConfirm();
        } else if (listener != null) {
            listener.onConfirm();
        }
    }

    void onCancelClicked(DialogInterface dialog, int which) {
        // Uses the same target-then-Context order as confirm.
        if (getTargetFragment() instanceof PaymentConfirmationListener) {
            ((PaymentConfirmationListener) getTargetFragment()).onCancel();
        } else if (listener != null) {
            listener.onCancel();
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Stored only as a fallback for when the target fragment is not a listener.
        if (context instanceof PaymentConfirmationListener) listener = ((PaymentConfirmationListener) context);
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View rootView = View.inflate(getContext(), R.layout.fragment_deposit_summary, null);
        unbinder = ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            summary = (DepositSummaryValues) getArguments().getSerializable("EXTRA_MODEL");
        }

        final AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.Theme_AppTheme_Dialog)
                .setTitle(R.string.dialog_deposit_confirm)
                .setView(rootView)
                .setNegativeButton(android.R.string.cancel,
                        DepositSummaryNegativeClickListener.create(this))
                .setPositiveButton(R.string.confirm,
                        DepositSummaryPositiveClickListener.create(this))
                .create();

        alertDialog.setOnShowListener(DepositSummaryShowListener.create(this));

        return alertDialog;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreateDialog.
        unbinder.unbind();
    }
}
