/*
 * Checks that products opened from home appear on the recently viewed list, which the drawer
 * opens. The list is built once before any product is viewed, to show the rice is not on it yet.
 * Then view opens each product with the main thread in phone mode, and the drawer item leads back
 * to the list.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.app.Activity;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;
import com.dorsarex.tappmarket.ui.products.SellProductActivity;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static com.dorsarex.tappmarket.testing.ShopScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J06: products opened from home's deals are listed by recently viewed, which the drawer opens. */
public class RecentlyViewedTest extends BackendTest {

    /** Opens the product shown under the name on home, on its screen, run as on a phone. */
    private static void view(HomeActivity home, String name, Class<? extends Activity> screen) {
        // Clicking by name on home starts the product's screen; follow runs it in phone mode, and
        // the finally block sets the thread back even when follow fails.
        ShopScreens.click(home, name);
        ShopScreens.mainThreadAsPhone();
        try {
            ShopScreens.follow(home, screen);
        } finally {
            ShopScreens.mainThreadImmediate();
        }
    }

    @Test
    public void drawerListsTheProductsThatWereViewed() {
        signIn("consumer", "consumer123");
        HomeActivity home = HomeScreen.launch();
        idle();
        ShopScreens.pressBack(home);
        // Built before any product is opened in this test, the list must not yet hold the rice.
        assertFalse(texts(Robolectric.buildActivity(RecentlyViewedProductActivity.class).setup().get())
                .contains("Beras Pandan Wangi 5 kg"));
        // The two products open different screens, a sell screen and a shippable product screen,
        // and the list must hold both.
        view(home, "Telkomsel 50.000", SellProductActivity.class);
        view(home, "Beras Pandan Wangi 5 kg", ShippableProductActivity.class);

        HomeScreen.openDrawer(home);
        // The tap goes to the container inside the drawer item rather than to the item itself.
        tap(home.findViewById(R.id.recentlyViewedItem).findViewById(R.id.drawerItemContainer));
        List<String> shown = texts(ShopScreens.follow(home, RecentlyViewedProductActivity.class));
        assertTrue(shown.toString(), shown.contains("Beras Pandan Wangi 5 kg") && shown.contains("Telkomsel 50.000"));
    }
}
