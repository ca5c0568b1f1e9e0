package com.dorsarex.tappmarket.balanceTrail;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.testing.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BalanceTrailTest extends BackendTest {

    @Test
    public void trailListsTheTransactionsAndOpensOne() {
        signIn("agent", "agent123");
        Activity activity = Robolectric.buildActivity(BalanceTrailListActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        idle();

        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.clickableContainer);
            if (row != null) {
                rows.add(row);
            }
        }
        // The agent's five seeded entries, newest first: the latest ends at the current balance.
        assertEquals(5, rows.size());
        String balance = ((TextView) rows.get(0).findViewById(R.id.transaction_balance_after)).getText().toString();
        assertTrue(balance, balance.replaceAll("[^0-9]", "").startsWith("1500000"));
        // The transfer row names the other party.
        assertTrue(Screens.texts(list).toString(), Screens.shows(list, "Siti Rahayu"));

        View row = rows.get(0);
        tap(row);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BalanceTrailTransactionActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(BalanceTrailTransactionActivity.class, detail).setup().get();
        idle();
        // The newest entry is the commission of today's first sale.
        String amount = ((TextView) screen.findViewById(R.id.headerBalance)).getText().toString();
        assertTrue(amount, amount.contains("750"));

        // The newest day's summary, opened from its header, names its four amounts.
        tap(list.findViewById(R.id.expandable_view_title));
        idle();
        List<String> shown = Screens.texts(list);
        for (int label : new int[]{R.string.home_balance_trail_day_start, R.string.home_balance_trail_day_increases,
                R.string.home_balance_trail_day_decreases, R.string.home_balance_trail_day_end}) {
            assertTrue(shown.toString(), shown.get(shown.indexOf(activity.getString(label)) + 1).startsWith("Rp"));
        }
    }
}
