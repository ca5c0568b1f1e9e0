/*
 * Signs the seeded agent in, opens home and reads the Agent tab's fields by view id, comparing
 * them with the amounts the backend was seeded with. text() reads any TextView under a given root
 * by id.
 */
package com.dorsarex.tappmarket.agentHome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.home.HomeScreen;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AgentHomeTest extends BackendTest {

    /** J12: an agent's home opens on the Agent tab with the balance, trail and sales of the stand-in. */
    @Test
    public void agentTabShowsBalanceAndSalesSummary() {
        signIn("agent", "agent123");
        // The shown tab is cast to AgentHomeFragment, so any other first tab fails here with a
        // ClassCastException.
        View tab = ((AgentHomeFragment) HomeScreen.shownTab(HomeScreen.launch())).getView();

        assertEquals("Rp 1,500,000", text(tab, R.id.balanceTextView));
        // the three latest trail entries: today's commission and sale, yesterday's first sale
        ViewGroup trail = (ViewGroup) tab.findViewById(R.id.balance_trail_layout);
        // Row 0 is the newest entry and row 2 the oldest of the three shown.
        assertEquals(3, trail.getChildCount());
        assertEquals("+Rp 750", text(trail.getChildAt(0), R.id.transaction_amount));
        assertEquals("Telkomsel 50.000", text(trail.getChildAt(2), R.id.transaction_subject));
        // sales of the last 7 days: 5 of the 6 seeded, counted at their retail price
        assertEquals("5", text(tab, R.id.salesCountValue));
        assertEquals("Rp 114,000", text(tab, R.id.salesTotalValue));
    }

    private static String text(View root, int id) {
        // Formatted amounts may carry non-breaking spaces; turning them into plain spaces lets the
        // expected strings use ordinary ones.
        return ((TextView) root.findViewById(id)).getText().toString().replace('\u00a0', ' ');
    }
}
