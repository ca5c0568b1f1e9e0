/*
 * Shows sales totals in a card that inflates its own layout. Each constructor applies the same
 * setup: a selectable background, clickability, and a long-press that opens the payment history
 * screen with the argument 2. setItems is the single data entry point. It passes the day list to
 * the chart, shows the summed count and the formatted total, and wires the history button to open
 * the payment history screen without that argument.
 */
package com.dorsarex.tappmarket.agentHome.view.salesCount;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.salesHistory.PaymentHistoryActivity;
import com.dorsarex.tappmarket.util.ResourceUtils;
import com.dorsarex.tappmarket.views.TappTextView;

import java.util.List;

public final class SalesCountView extends ConstraintLayout {
    public SalesCountView(Context context) {
        super(context);
        // Inflates into this view, so the layout's children become direct children and the
        // findViewById calls in setItems can resolve them.
        ConstraintLayout.inflate(getContext(), R.layout.view_sales_count, this);
        setClickable(true);
        setBackgroundResource(ResourceUtils.getSelectableItemBackground(getContext()));
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                // Returning true consumes the long-press, so no ordinary click follows it.
                PaymentHistoryActivity.start(SalesCountView.this.getContext(), 2);
                return true;
            }
        });
    }

    public SalesCountView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ConstraintLayout.inflate(getContext(), R.layout.view_sales_count, this);
        setClickable(true);
        setBackgroundResource(ResourceUtils.getSelectableItemBackground(getContext()));
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                PaymentHistoryActivity.start(SalesCountView.this.getContext(), 2);
                return true;
            }
        });
    }

    public SalesCountView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ConstraintLayout.inflate(getContext(), R.layout.view_sales_count, this);
        setClickable(true);
        setBackgroundResource(ResourceUtils.getSelectableItemBackground(getContext()));
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                PaymentHistoryActivity.start(SalesCountView.this.getContext(), 2);
                return true;
            }
        });
    }

    /**
     * The count is summed from items, while the total comes in separately, so the two figures are
     * not derived from each other. An empty list shows a count of 0.
     */
    public final void setItems(List<Day> items, long totalAmount, String currency) {
        ((SalesChartView) findViewById(R.id.salesChart)).setItems(items);
        int salesCount = 0;
        for (Day day : items) {
            // Running sum over the days; for counts 3, 0 and 5 the shown value is 8.
            salesCount = day.getSaleCount() + salesCount;
        }
        ((TappTextView) findViewById(R.id.salesCountValue)).setText(String.valueOf(salesCount));
        ((TappTextView) findViewById(R.id.salesTotalValue)).setText(Money.formatAmount(currency, (double) totalAmount));
        ((AppCompatButton) findViewById(R.id.paymentHistoryButton)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                PaymentHistoryActivity.start(SalesCountView.this.getContext());
            }
        });
    }
}
