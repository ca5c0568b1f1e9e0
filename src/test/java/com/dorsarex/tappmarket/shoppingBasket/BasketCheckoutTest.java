package com.dorsarex.tappmarket.shoppingBasket;

import android.app.Activity;
import android.content.Intent;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.shoppingBasket.ui.ShoppingBasketActivity;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.products.order.OrderActivity;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static com.dorsarex.tappmarket.testing.ShopScreens.nextStarted;
import static com.dorsarex.tappmarket.testing.ShopScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21 (first half): a product page adds to the basket, the basket prices it and checks out. */
public class BasketCheckoutTest extends BackendTest {

    @Test
    public void addToBasketAndCheckOut() {
        signIn("consumer", "consumer123");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        nextStarted();
        ShippableProductActivity.launch(home, 301);
        ShopScreens.mainThreadAsPhone();
        try {
            Activity product = Robolectric.buildActivity(ShippableProductActivity.class, nextStarted()).setup().get();
            idle();
            product.findViewById(R.id.fab).performClick();
            idle();

            Activity basket = Robolectric.buildActivity(ShoppingBasketActivity.class).setup().get();
            idle();
            List<String> shown = texts(basket);
            assertTrue(shown.toString(), shown.contains("Beras Pandan Wangi 5 kg") && shown.contains("Rp 59,000"));
            // Shipping before an address is known: the range over all regions, plus the item fee.
            assertTrue(shown.toString(), shown.contains("11000 - 27000"));

            basket.findViewById(R.id.basket_order).performClick();
            idle();
            Intent order = shadowOf(basket).getNextStartedActivity();
            assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
            Activity checkout = Robolectric.buildActivity(OrderActivity.class, order).setup().get();
            idle();
            assertTrue(texts(checkout).contains("Siti Rahayu"));
        } finally {
            ShopScreens.mainThreadImmediate();
        }
    }
}
