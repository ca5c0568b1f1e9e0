/*
 * Drives the balance trail screens. rows() lays out the list and returns its transaction rows, and
 * assertNewestMove is a helper other tests can call after a money move. The test here opens the
 * trail, one transaction's detail and a day summary. onScreen, shownDigits and tapArrow work on
 * laid-out views, so each first lays out the window or asserts that its target shows. Amounts are
 * compared as digits, or through the same Money formatting the app uses, not as fixed strings.
 */
package com.dorsarex.tappmarket.balanceTrail;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BalanceTrailTest extends BackendTest {

    /** The transaction rows that the trail screen lists, newest first. */
    private static List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A RecyclerView only creates rows for the space it is laid out in. Setting 1080 by 20000
        // pixels exactly gives room for every row of a short trail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        idle();

        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a clickableContainer are not transaction rows and are skipped.
            View row = list.getChildAt(i).findViewById(R.id.clickableContainer);
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Opens the signed-in user's trail from home's drawer: its newest row is the move of the kind
     * and amount, from the balance before it to the balance the backend holds now. Returns the trail.
     */
    public static BalanceTrailListActivity assertNewestMove(int kind, long amount) {
        BalanceTrailListActivity trail = HomeScreen.openFromDrawer(R.id.balanceTrails, BalanceTrailListActivity.class);
        List<View> rows = rows(trail);
        assertFalse("the trail lists no move", rows.isEmpty());
        View row = rows.get(0);
        assertEquals(trail.getString(kind), text(row, R.id.transaction_type));
        // The expected texts are built with Money in IDR, the same signed and unsigned formats the
        // row is held to, rather than as literal strings.
        assertEquals(Money.formatSignedAmount("IDR", amount), text(row, R.id.transaction_amount));
        assertEquals(Money.formatAmount("IDR", balance()), text(row, R.id.transaction_balance_after));
        return trail;
    }

    /** Whether some of the view shows in its window, not cut off by a closed section. */
    private static boolean onScreen(View view) {
        // Lays out the whole window first, so the bounds reflect the latest expand or collapse.
        ShopScreens.layout(view.getRootView());
        // isShown needs the view and all its ancestors to be visible. getGlobalVisibleRect is
        // false when no part of the view shows, for example inside a section collapsed to no
        // height.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static String shownDigits(Activity screen, int id) {
        assertTrue(onScreen(screen.findViewById(id)));
        // Strips everything but the digits, so "Rp 1,499,250" becomes "1499250".
        return text(screen.getWindow().getDecorView(), id).replaceAll("[^0-9]", "");
    }

    /** Taps a section's arrow: it lies on the section's title, which takes the finger there. */
    private static void tapArrow(View section) {
        View arrow = section.findViewById(R.id.expandable_view_arrow_view_animator);
        View title = section.findViewById(R.id.expandable_view_title);
        assertTrue(onScreen(arrow) && arrow.getWidth() > 0);
        Rect titleRect = new Rect();
        Rect arrowRect = new Rect();
        title.getGlobalVisibleRect(titleRect);
        arrow.getGlobalVisibleRect(arrowRect);
        // The two rectangles go into the failure message, so a misplaced arrow shows where it
        // ended up.
        assertTrue(titleRect + " " + arrowRect, titleRect.contains(arrowRect.centerX(), arrowRect.centerY()));
        tap(title);
        // Advances the main looper by 300 ms so the section's expand or collapse can play out
        // before the next check.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void trailListsTheTransactionsAndOpensOne() {
        signIn("agent", "agent123");
        Activity activity = Robolectric.buildActivity(BalanceTrailListActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<View> rows = rows(activity);
        // The agent's five seeded entries, newest first: the latest ends at the current balance.
        assertEquals(5, rows.size());
        String balance = text(rows.get(0), R.id.transaction_balance_after);
        // Only digits are compared, and only as a prefix, so both "Rp 1,500,000" and a form with
        // decimals such as "1,500,000.00" pass.
        assertTrue(balance, balance.replaceAll("[^0-9]", "").startsWith("1500000"));
        // The transfer row names the other party, as the one the agent sent money to.
        assertTrue(Screens.texts(list).toString(), Screens.shows(list,
                activity.getString(R.string.balance_trail_header_subject_money_transfer_to_you, "Siti Rahayu")));

        View row = rows.get(0);
        tap(row);
        // The tap only requests the detail activity; its intent is read back here and the activity
        // is built from it below.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BalanceTrailTransactionActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(BalanceTrailTransactionActivity.class, detail).setup().get();
        idle();
        // The newest entry is the commission of today's first sale.
        String amount = ((TextView) screen.findViewById(R.id.headerBalance)).getText().toString();
        assertTrue(amount, amount.contains("750"));
        // Its summary is open: the balance after the move is the row's, the one before it 750 less.
        assertEquals(balance.replaceAll("[^0-9]", ""), shownDigits(screen, R.id.summaryBalanceAfter));
        // With 1500000 after the move, the before value must read 1500000 - 750 = 1499250.
        assertEquals(Long.parseLong(balance.replaceAll("[^0-9]", "")) - 750, Long.parseLong(shownDigits(screen, R.id.summaryBalanceBefore)));
        // The summary's arrow closes it.
        tapArrow(screen.findViewById(R.id.expandableSummary));
        // Once the summary is closed, the before balance must no longer show.
        assertFalse(onScreen(screen.findViewById(R.id.summaryBalanceBefore)));

        // The newest day's summary, opened from its header, names its four amounts.
        tap(list.findViewById(R.id.expandable_view_title));
        idle();
        List<String> shown = Screens.texts(list);
        for (int label : new int[]{R.string.home_balance_trail_day_start, R.string.home_balance_trail_day_increases,
                R.string.home_balance_trail_day_decreases, R.string.home_balance_trail_day_end}) {
            // Each label must be followed in the list of texts by a value starting with "Rp",
            // which is that label's amount.
            assertTrue(shown.toString(), shown.get(shown.indexOf(activity.getString(label)) + 1).startsWith("Rp"));
        }
    }
}
