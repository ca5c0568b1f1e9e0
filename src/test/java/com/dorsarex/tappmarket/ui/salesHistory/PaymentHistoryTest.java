/*
 * Checks the payment history screen under Robolectric: its list of sales and orders, the sales
 * summary for a period, and the order status screen that a row leads to. Screens are laid out by
 * hand on a very tall surface so every row is bound at once. Their texts are then collected by
 * walking the view tree. Summary fragments are found by their days argument, wherever they sit
 * among nested fragment managers.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.orderStatusHistory.OrderStatusHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentHistoryTest extends BackendTest {

    /** The texts of the views with this id under root, in layout order. */
    private static List<String> texts(View root, int id) {
        List<String> result = new ArrayList<>();
        // Depth-first pre-order: a matching view's text comes before anything found in later
        // siblings, so the result follows the layout tree. Only TextViews are collected, and no
        // match gives an empty list.
        if (root.getId() == id && root instanceof TextView) {
            result.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                result.addAll(texts(group.getChildAt(i), id));
            }
        }
        return result;
    }

    private static Activity openHistory() {
        // The history is built and idled before layout, so the rows it loads exist when the layout
        // pass binds them.
        Activity activity = Robolectric.buildActivity(PaymentHistoryActivity.class).setup().get();
        idle();
        layOut(activity.getWindow().getDecorView());
        return activity;
    }

    private static void layOut(View view) {
        // The surface is exactly 1080 wide by 20000 tall, so a RecyclerView inside has room to
        // bind every row in one pass. The trailing idle() runs what the layout posted.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        idle();
    }

    /**
     * Checks each manager's fragments in order and descends into the child manager of every added
     * fragment. Returns the first SalesSummaryFragment whose days argument matches, or null when
     * none does.
     */
    private static SalesSummaryFragment summary(FragmentManager manager, int days) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof SalesSummaryFragment && fragment.getArguments().getInt("days") == days) {
                return (SalesSummaryFragment) fragment;
            }
            SalesSummaryFragment child = fragment.isAdded() ? summary(fragment.getChildFragmentManager(), days) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void salesHistoryWithItsSummary() {
        signIn("agent", "agent123");
        Activity activity = openHistory();

        List<String> titles = texts(activity.getWindow().getDecorView(), R.id.productTitleTextView);
        // Exactly seven titles must show for this user; the message lists them if the count
        // differs.
        assertEquals(titles.toString(), 7, titles.size());
        assertEquals("Telkomsel 10.000", titles.get(0));
        assertTrue(titles.toString(), titles.contains("Beras Pandan Wangi 5 kg"));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        // ViewPager creates only pages near the current one, so the pager was moved to item 2 and
        // idled before the seven-day summary is looked up.
        View week = summary(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager(), 7).getView();
        // Five sales in the last seven days; the total row comes last.
        List<String> counts = texts(week, R.id.quantity);
        // The total label is read at the same index as the last count, counts.size() - 1, which
        // holds only if both id lists have one entry per row.
        assertEquals("5", counts.get(counts.size() - 1));
        assertEquals(activity.getString(R.string.fragment_sales_history_summary_total),
                texts(week, R.id.product).get(counts.size() - 1));
    }

    @Test
    public void consumerOrderShowsItsStatusHistory() {
        signIn("consumer", "consumer123");
        Activity activity = openHistory();

        List<String> titles = texts(activity.getWindow().getDecorView(), R.id.productTitleTextView);
        assertTrue(titles.toString(), titles.contains("Beras Pandan Wangi 5 kg"));
        // The order's row is clicked as the user does.
        View title = activity.findViewById(R.id.productTitleTextView);
        // findViewById returns the first title in tree order. Climbing to the view whose parent is
        // the RecyclerView gives the whole row, which takes the tap.
        while (!(title.getParent() instanceof RecyclerView)) {
            title = (View) title.getParent();
        }
        tap(title);
        // The tap must start OrderStatusHistoryActivity. The test builds that screen from the
        // intent and lays it out, so the expected reference is among the collected texts.
        Intent status = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderStatusHistoryActivity.class.getName(), status.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(OrderStatusHistoryActivity.class, status).setup().get();
        idle();
        layOut(screen.getWindow().getDecorView());
        List<String> shown = Screens.texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.toString().contains("JNE0012345"));
    }
}
