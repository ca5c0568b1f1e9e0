/*
 * Shows a dialog telling the user their balance does not cover an order. It lists the order price,
 * the current balance and the gap between them, and its deposit button is passed on to a
 * PaymentDialogListener. The listener is taken from the host context in onAttach. If the parent
 * fragment also implements the interface, onCreateDialog replaces it with that fragment. setOrder
 * has to be called before the dialog resumes, because onResume reads the order to fill the three
 * fields.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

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
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.payment.PaymentDialogListener;
import com.dorsarex.tappmarket.ui.products.order.OrderEvent;

public class NotEnoughBalanceDialog extends com.trello.rxlifecycle.components.support.RxDialogFragment {

    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.current_balance)
    TextView currentBalance;
    @BindView(R.id.difference)
    TextView difference;

    /**
     * Stays null when neither the context nor the parent fragment implements
     * PaymentDialogListener, and the deposit button then only closes the dialog.
     */
    private PaymentDialogListener listener;
    private Unbinder unbinder;
    private OrderEvent order;

    public void setOrder(OrderEvent order) {
        this.order = order;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentDialogListener)
            listener = (PaymentDialogListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = View.inflate(getContext(), R.layout.fragment_dialog_not_enough_balance, null);
        unbinder = ButterKnife.bind(this, root);
        // This runs after onAttach, so a listening parent fragment takes precedence over a
        // listening activity.
        if (getParentFragment() instanceof PaymentDialogListener)
            listener = (PaymentDialogListener) getParentFragment();
        // The cancel button has no handler, so it only dismisses the dialog.
        return new AlertDialog.Builder(getContext(), R.style.Theme_AppTheme_Dialog)
                .setTitle(getString(R.string.please_deposit))
                .setView(root)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.deposit_activity_name, this::onDepositClick)
                .create();
    }

    /**
     * Handler for the positive button; it forwards the press to the listener's onConfirm.
     */
    void onDepositClick(DialogInterface dialog, int which) {
        if (listener != null)
        listener.onConfirm();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateDialog.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The text is filled on every resume from the order given to setOrder, with all amounts
        // formatted in the order's currency.
        orderPrice.setText(Money.formatAmount(order.getCurrency(), (double) order.getTotalPrice()));
        currentBalance.setText(Money.formatAmount(order.getCurrency(), (double) order.getBalance()));
        // The gap is an absolute value, so a balance of 30 against a total of 100 shows 70, and it
        // stays positive whichever side is larger.
        difference.setText(Money.formatAmount(order.getCurrency(),
                (double) Math.abs(order.getBalance() - order.getTotalPrice())));
    }
}
