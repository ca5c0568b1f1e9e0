package com.dorsarex.tappmarket.supersearch;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsActivity;
import com.dorsarex.tappmarket.testing.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static com.dorsarex.tappmarket.testing.ShopScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J05: the search screen suggests and opens results for a query; a blank query searches nothing. */
public class SearchTest extends BackendTest {

    @Test
    public void searchFindsMatchingProducts() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText query = search.findViewById(R.id.edittext_search_query);
        query.setText("TELKOMSEL");
        assertTrue(texts(search).contains("Telkomsel 10.000"));

        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());

        List<String> shown = texts(Robolectric.buildActivity(SearchResultsActivity.class, results).setup().get());
        assertTrue(shown.toString(), shown.contains("Telkomsel 10.000") && shown.contains("Telkomsel 50.000"));
        assertFalse(shown.contains("XL 25.000"));
    }

    @Test
    public void blankQuerySearchesNothing() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText query = search.findViewById(R.id.edittext_search_query);
        query.setText("   ");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(texts(search).contains("Telkomsel 10.000"));
    }
}
