/*
 * Shows an agent's balance and a short list of recent balance-trail entries in a layout inflated
 * into this frame. Each constructor inflates the same layout and wires two taps: the balance area
 * opens the deposit screen, and the all-transactions button opens the balance trail list. Callers
 * then push data in with setUpBalance, which shows a ready-made string, and setUpTrailList.
 * setUpTrailList flips a view animator between an empty message and a list it rebuilds from
 * AuditTrail items, each turned into a BaseTransaction and drawn by its own TrailView.
 */
package com.dorsarex.tappmarket.agentHome.view;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailListActivity;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailUtilsKt;
import com.dorsarex.tappmarket.balanceTrail.models.AuditTrail;
import com.dorsarex.tappmarket.balanceTrail.models.BaseTransaction;
import com.dorsarex.tappmarket.ui.deposit.DepositActivity;
import com.dorsarex.tappmarket.views.TappTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AgentHomeBalanceView extends FrameLayout {
    public AgentHomeBalanceView(Context context) {
        super(context);
        // Inflating must come first, because the findViewById lookups below only find the child
        // views once the layout has been attached to this frame.
        View.inflate(getContext(), R.layout.layout_agent_home_balance_view, this);
        ((ConstraintLayout) findViewById(R.id.balance_view)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                DepositActivity.start(AgentHomeBalanceView.this.getContext());
            }
        });
        ((AppCompatButton) findViewById(R.id.allTransactionTextView)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                AgentHomeBalanceView.this.getContext().startActivity(new Intent(AgentHomeBalanceView.this.getContext(), BalanceTrailListActivity.class).addFlags(603979776));
            }
        });
    }

    /**
     * Does the same setup as the one-argument constructor, so any change to the inflated layout or
     * the listeners has to be made in all three constructors.
     */
    public AgentHomeBalanceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(getContext(), R.layout.layout_agent_home_balance_view, this);
        ((ConstraintLayout) findViewById(R.id.balance_view)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                DepositActivity.start(AgentHomeBalanceView.this.getContext());
            }
        });
        ((AppCompatButton) findViewById(R.id.allTransactionTextView)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                AgentHomeBalanceView.this.getContext().startActivity(new Intent(AgentHomeBalanceView.this.getContext(), BalanceTrailListActivity.class).addFlags(603979776));
            }
        });
    }

    /**
     * Same setup again, with the int passed straight to FrameLayout as its default style
     * attribute.
     */
    public AgentHomeBalanceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        View.inflate(getContext(), R.layout.layout_agent_home_balance_view, this);
        ((ConstraintLayout) findViewById(R.id.balance_view)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                DepositActivity.start(AgentHomeBalanceView.this.getContext());
            }
        });
        ((AppCompatButton) findViewById(R.id.allTransactionTextView)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                AgentHomeBalanceView.this.getContext().startActivity(new Intent(AgentHomeBalanceView.this.getContext(), BalanceTrailListActivity.class).addFlags(603979776));
            }
        });
    }

    public final void setUpBalance(String balance) {
        // The string is shown exactly as given, with no formatting here, and a null value throws
        // before the text view is touched.
        Intrinsics.checkParameterIsNotNull(balance, "balance");
        ((TextView) findViewById(R.id.balanceTextView)).setText(balance);
    }

    public final void setUpTrailList(List<AuditTrail> list) {
        Intrinsics.checkParameterIsNotNull(list, "items");
        // An empty list only switches to the empty message and does not clear the list layout, so
        // rows from an earlier call stay in place while hidden.
        if (list.isEmpty()) {
            ViewAnimator viewAnimator = (ViewAnimator) findViewById(R.id.animator);
            TappTextView tappTextView = (TappTextView) findViewById(R.id.emptyTextView);
            Intrinsics.checkExpressionValueIsNotNull(tappTextView, "emptyTextView");
            BalanceTrailUtilsKt.showChild(viewAnimator, tappTextView);
        } else {
            ViewAnimator viewAnimator = (ViewAnimator) findViewById(R.id.animator);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.balance_trail_layout);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "balance_trail_layout");
            BalanceTrailUtilsKt.showChild(viewAnimator, linearLayout);
            ((LinearLayout) findViewById(R.id.balance_trail_layout)).removeAllViews();
            // The list layout was emptied just above, so each call replaces the rows instead of
            // appending to them. The capacity comes out as the list's size, because the default of
            // 10 is only used for iterables that are not collections.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (AuditTrail trail : list) {
                arrayList.add(BaseTransaction.Companion.fromTransaction(trail));
            }
            // One TrailView is built per transaction and added in list order, so the first
            // AuditTrail becomes the first child of the layout.
            for (BaseTransaction baseTransaction : (List<BaseTransaction>) arrayList) {
                TrailView trailView = new TrailView(getContext());
                trailView.setUpTransaction(baseTransaction);
                ((LinearLayout) findViewById(R.id.balance_trail_layout)).addView(trailView);
            }
        }
    }
}
