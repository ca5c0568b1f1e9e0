/*
 * Tests drive SearchActivity and SearchResultsActivity under Robolectric against the BackendTest
 * server, and read every screen as its list of visible texts from ShopScreens.texts. Typing into
 * the query box brings suggestions onto the search screen. Sending the query from the keyboard
 * records a start of SearchResultsActivity, which a test then builds from that intent directly or
 * through ShopScreens.follow. The backend, the sign-in and the Rx hooks are shared by the whole
 * class, so a test that stops the backend or changes main-thread delivery restores them before it
 * ends.
 */
package com.dorsarex.tappmarket.supersearch;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsActivity;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.products.PrepaidSellTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.dorsarex.tappmarket.testing.ShopScreens.texts;
import static com.dorsarex.tappmarket.testing.Taps.tap;
import static com.dorsarex.tappmarket.testing.Taps.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J05: the search screen suggests and opens results for a query, says so when nothing matches; a blank query searches nothing. */
public class SearchTest extends BackendTest {

    @Test
    public void searchFindsMatchingProducts() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText query = search.findViewById(R.id.edittext_search_query);
        // Setting the text alone, with no submit, must bring up the suggestions checked next; the
        // upper-case query is expected to match the mixed-case product name.
        query.setText("TELKOMSEL");
        assertTrue(texts(search).contains("Telkomsel 10.000"));

        // Sends the query as the keyboard's search key does; Robolectric records the resulting
        // start instead of launching the screen.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());

        // The recorded intent carries what the search screen passed, so building the results
        // screen from it gives what the system would show.
        List<String> shown = texts(Robolectric.buildActivity(SearchResultsActivity.class, results).setup().get());
        assertTrue(shown.toString(), shown.contains("Telkomsel 10.000") && shown.contains("Telkomsel 50.000"));
        // An XL product must be left out, so the results are filtered by the query and are not the
        // whole catalog.
        assertFalse(shown.contains("XL 25.000"));
    }

    @Test
    public void phoneDigitsSuggestAnEarlierCustomer() {
        signIn("agent", "agent123");
        // The sale made through the app is what puts this number among the suggestions checked
        // below.
        PrepaidSellTest.sellTo(PrepaidSellTest.openSell(101, 11), "081244455566");
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edittext_search_query)).setText("0812444");
        List<String> shown = texts(search);
        // The agent sold to 081244455566 through the app; customers whose numbers begin otherwise are not offered.
        assertTrue(shown.toString(), shown.contains("Numbers you sold to") && shown.contains("6281244455566"));
        assertFalse(shown.toString(), shown.contains("6281311112222"));
    }

    /** The clear button empties the box and its heading goes; the contact button then opens the contacts app. */
    @Test
    public void clearButtonThenContactButtonOpensTheContacts() throws Exception {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Gives the phone an activity that answers a pick of phone contacts, so the contact
        // button's intent has something to resolve to.
        ShopScreens.installApp("com.android.contacts", new IntentFilter(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE));
        ((EditText) search.findViewById(R.id.edittext_search_query)).setText("081244455566");
        // A number-like query shows the heading first, so the check after the clear button proves
        // that the button removed it.
        assertTrue(texts(search).contains("Numbers you sold to"));

        tap(search.findViewById(R.id.button_clear_text));
        assertFalse(texts(search).contains("Numbers you sold to"));
        tap(search.findViewById(R.id.button_get_contact));
        // The picker is started for a result, so it is recorded in the for-result slot and not the
        // one getNextStartedActivity reads.
        assertEquals(Intent.ACTION_PICK, shadowOf(search).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void sortChoiceOrdersTheResults() {
        // submit returns the search screen; follow starts the results screen from the intent that
        // screen recorded.
        Activity results = ShopScreens.follow(submit("TELKOMSEL"), SearchResultsActivity.class);
        tap(results.findViewById(R.id.button_open_sort_dialog));
        // Runs the queued main-looper work so the sort dialog is showing before getLatestDialog
        // reads it.
        idle();
        tapItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), "Price: high to low");
        List<String> shown = texts(results);
        assertTrue(shown.toString(), shown.indexOf("Telkomsel 50.000") < shown.indexOf("Telkomsel 10.000"));

        // A second choice in the opposite order shows that the sort, and not the default order,
        // placed the rows.
        tap(results.findViewById(R.id.button_open_sort_dialog));
        idle();
        tapItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), "Price: low to high");
        shown = texts(results);
        assertTrue(shown.toString(), shown.indexOf("Telkomsel 10.000") < shown.indexOf("Telkomsel 50.000"));
    }

    /** Types the query on the search screen and sends it from the keyboard. */
    private static Activity submit(String text) {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText query = search.findViewById(R.id.edittext_search_query);
        query.setText(text);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The caller still has to follow or read the started intent to reach the results screen.
        return search;
    }

    /** A signed-in agent's search for a Telkomsel number lists Telkomsel's top-ups. */
    @Test
    public void phoneNumberSearchShowsTheOperatorsProducts() {
        signIn("agent", "agent123");
        // The query is submitted before the switch below, so only the results screen sees delivery
        // through the looper.
        Activity search = submit("082211114444");
        // Run as on a phone, where the catalog arrives after the results screen has asked for it.
        ShopScreens.mainThreadAsPhone();
        try {
            // follow idles the main looper after setup, which delivers the catalog that the
            // results screen queued.
            Activity results = ShopScreens.follow(search, SearchResultsActivity.class);
            List<String> shown = texts(results);
            assertTrue(shown.toString(), shown.contains("Telkomsel 10.000") && shown.contains("Telkomsel 50.000"));
        } finally {
            // The hook is global, so immediate delivery is restored even when an assertion fails,
            // as later tests expect it.
            ShopScreens.mainThreadImmediate();
        }
    }

    @Test
    public void queryWithoutMatchShowsNoResults() {
        // This query is expected to match nothing in the seeded catalog.
        List<String> shown = texts(ShopScreens.follow(submit("kulkas"), SearchResultsActivity.class));
        assertTrue(shown.toString(), shown.contains("No search results"));
        // The retry offer belongs to the failed-request state; an empty result must not show it.
        assertFalse(shown.contains("Try again"));
    }

    /** Offline, the results screen stops its spinner and offers to try again. */
    @Test
    public void offlineSearchOffersToTryAgain() {
        Activity search = submit("TELKOMSEL");
        // The backend stops only after the search screen has sent its query, so only the results
        // screen's request fails.
        backend.stop();
        try {
            List<String> shown = texts(ShopScreens.follow(search, SearchResultsActivity.class));
            assertTrue(shown.toString(), shown.contains("Try again"));
        } finally {
            // stopBackend also resets the Rx hooks, and startBackend reinstalls them along with a
            // fresh server and its properties, so later tests in the class run as before.
            stopBackend();
            startBackend();
        }
    }

    @Test
    public void blankQuerySearchesNothing() {
        // A query of only spaces counts as blank: no results screen is started and no suggestion
        // appears.
        Activity search = submit("   ");
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(texts(search).contains("Telkomsel 10.000"));
    }
}
