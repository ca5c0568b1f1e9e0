/*
 * Draws one balance-trail row from a BaseTransaction: its type, subject, signed amount, balance
 * after, and an optional status icon. setUpTransaction reads every value from the transaction. It
 * adds a tap that opens the transaction detail only when the transaction reports itself clickable,
 * and a long press that opens the payment status screen only when it carries a payment history id.
 * The balance view's trail list builds these rows, one per transaction.
 */
package com.dorsarex.tappmarket.agentHome.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailTransactionActivity;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailUtilsKt;
import com.dorsarex.tappmarket.balanceTrail.models.BaseTransaction;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;

public final class TrailView extends FrameLayout {
    public TrailView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.item_balance_trail_transaction, this);
    }

    public TrailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(getContext(), R.layout.item_balance_trail_transaction, this);
    }

    public TrailView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        View.inflate(getContext(), R.layout.item_balance_trail_transaction, this);
    }

    public final void setUpTransaction(final BaseTransaction baseTransaction) {
        Intrinsics.checkParameterIsNotNull(baseTransaction, "transaction");
        ((TextView) findViewById(R.id.transaction_type)).setText(baseTransaction.name());
        TextView textView = (TextView) findViewById(R.id.transaction_subject);
        // The subject text needs Resources to resolve its strings, and these come from the subject
        // view's own context.
        Resources resources = ((TextView) findViewById(R.id.transaction_subject)).getContext().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "transaction_subject.context.resources");
        textView.setText(baseTransaction.subject(resources));
        TextView amountView = (TextView) findViewById(R.id.transaction_amount);
        long amount = baseTransaction.amount();
        Context context = ((TextView) findViewById(R.id.transaction_amount)).getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "transaction_amount.context");
        // The color comes from getAmountColor on the raw amount. The text set just after uses the
        // signed format, while the balance after uses the plain one, and both values are converted
        // to double for Money.
        amountView.setTextColor(BalanceTrailUtilsKt.getAmountColor(amount, context));
        ((TextView) findViewById(R.id.transaction_amount)).setText(Money.formatSignedAmount(baseTransaction.currency(), (double) baseTransaction.amount()));
        ((TextView) findViewById(R.id.transaction_balance_after)).setText(Money.formatAmount(baseTransaction.currency(), (double) baseTransaction.balanceAfter()));
        // The status icon is set to GONE when not wanted, so it takes no space, whereas a hidden
        // amount below is only INVISIBLE and keeps its width.
        if (baseTransaction.shouldStatusShowIcon()) {
            ((AppCompatImageView) findViewById(R.id.transactionStatus)).setVisibility(View.VISIBLE);
            ((AppCompatImageView) findViewById(R.id.transactionStatus)).setImageResource(baseTransaction.statusIcon());
        } else {
            ((AppCompatImageView) findViewById(R.id.transactionStatus)).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.transaction_amount)).setVisibility(baseTransaction.amountVisible() ? View.VISIBLE : View.INVISIBLE);
        // Both listeners sit on the inner container rather than on this frame. The transaction is
        // captured, so the detail screen opens with this row's own data.
        if (baseTransaction.isClickable()) {
            ((ConstraintLayout) findViewById(R.id.clickableContainer)).setOnClickListener(new OnClickListener() {
                public final void onClick(View view) {
                    Context context = TrailView.this.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    BalanceTrailTransactionActivity.Companion.launch(context, baseTransaction);
                }
            });
        }
        // The id is read once and captured by the listener. A null id means no long press is set,
        // and the false flag is passed unchanged to the payment status screen.
        final String paymentHistoryId = baseTransaction.paymentHistoryId();
        if (paymentHistoryId != null) {
            ((ConstraintLayout) findViewById(R.id.clickableContainer)).setOnLongClickListener(new OnLongClickListener() {
                public final boolean onLongClick(View view) {
                    PaymentStatusActivity.start(TrailView.this.getContext(), paymentHistoryId, false);
                    return true;
                }
            });
        }
    }
}
