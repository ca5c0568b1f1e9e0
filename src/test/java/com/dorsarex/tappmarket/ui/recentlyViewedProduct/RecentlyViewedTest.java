package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import android.app.Activity;

import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.dorsarex.tappmarket.testing.ShopScreens.nextStarted;
import static com.dorsarex.tappmarket.testing.ShopScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J06: a product that was opened is listed among the recently viewed ones. */
public class RecentlyViewedTest extends BackendTest {

    @Test
    public void listsTheProductThatWasOpened() {
        signIn("consumer", "consumer123");
        assertFalse(texts(Robolectric.buildActivity(RecentlyViewedProductActivity.class).setup().get())
                .contains("Minyak Goreng 2 L"));

        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        nextStarted();
        ShippableProductActivity.launch(home, 302);
        ShopScreens.mainThreadAsPhone();
        try {
            Activity product = Robolectric.buildActivity(ShippableProductActivity.class, nextStarted()).setup().get();
            idle();
            assertTrue(texts(product).contains("Minyak goreng sawit 2 liter"));
        } finally {
            ShopScreens.mainThreadImmediate();
        }

        assertTrue(texts(Robolectric.buildActivity(RecentlyViewedProductActivity.class).setup().get())
                .contains("Minyak Goreng 2 L"));
    }
}
