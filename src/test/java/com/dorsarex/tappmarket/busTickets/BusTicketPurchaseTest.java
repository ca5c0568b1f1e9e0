package com.dorsarex.tappmarket.busTickets;

import android.content.Intent;

import com.dorsarex.tappmarket.busTickets.views.BusTicketSearchBusTicketActivity;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BusTicketPurchaseTest extends BackendTest {

    @Test
    public void busCategoryOpensSearch() {
        signIn("agent", "agent123");
        Intent categoryIntent = new Intent(RuntimeEnvironment.getApplication(), ProductCategoryActivity.class)
                .putExtra("PRODUCT_CATEGORY_ID", 40L);
        ProductCategoryActivity category = Robolectric.buildActivity(ProductCategoryActivity.class, categoryIntent).setup().get();
        Intent search = shadowOf(category).getNextStartedActivity();
        assertEquals(BusTicketSearchBusTicketActivity.class.getName(), search.getComponent().getClassName());
        BusTicketSearchBusTicketActivity activity = Robolectric.buildActivity(BusTicketSearchBusTicketActivity.class, search).setup().get();
    }
}
