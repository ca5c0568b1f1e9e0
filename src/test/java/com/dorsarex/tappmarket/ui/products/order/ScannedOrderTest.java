package com.dorsarex.tappmarket.ui.products.order;

import android.app.Activity;
import android.content.Intent;

import com.dorsarex.tappmarket.models.products.Customer;
import com.dorsarex.tappmarket.models.products.ShippableOrder;
import com.dorsarex.tappmarket.models.products.ShippableOrderItem;
import com.dorsarex.tappmarket.models.products.Shipping;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProducts;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static com.dorsarex.tappmarket.testing.ShopScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: an agent scans a customer's order QR on the Agent tab and completes the sale. */
public class ScannedOrderTest extends BackendTest {
    @Test
    public void agentCompletesScannedOrder() {
        // The customer's app encodes the order it pays in cash (OrderConfirmationPresenter).
        signIn("consumer", "consumer123");
        Map<ShoppingBasketProduct, Long> basket = new HashMap<>();
        basket.put(ShoppingBasketProducts.fromProduct(app().getTappMarketService().loadPhysicalProduct(302).toBlocking().single()), 2L);
        ShippableOrder order = new ShippableOrder(new Customer("Siti Rahayu", "081234567890", "siti@example.com"),
                new Shipping("Siti Rahayu", "Jl. Merdeka 1", "", "10110", new Region("3", "kecamatan", "Gambir", "DKI Jakarta", "Jakarta Pusat", "Gambir"), "Jakarta"));
        order.setShippableOrderItems(ShippableOrderItem.fromProducts(basket));
        String code = app().getTappMarketService().encodePhysicalOrder(order).toBlocking().single().getId();

        signIn("agent", "agent123");
        ShopScreens.mainThreadAsPhone();
        try {
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            idle();
            ShopScreens.nextStarted();
            Intent scan = new Intent().putExtra("SCAN_RESULT", "tappmarket://order?" + code).putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
            shadowOf(home.get()).callOnActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, scan);
            idle();
            Intent next = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(ScannedOrderActivity.class.getName(), next.getComponent().getClassName());
            Activity scanned = Robolectric.buildActivity(ScannedOrderActivity.class, next).setup().get();
            idle();
            assertTrue(texts(scanned).contains("Jl. Merdeka 1"));

            ShopScreens.click(scanned, "Confirm sale");
            idle();
            Intent status = shadowOf(scanned).getNextStartedActivity();
            assertEquals(OrderStatusActivity.class.getName(), status.getComponent().getClassName());
            // The agent pays the list price 2 x 28,000 and shipping 9,000 + 2 x 2,000, keeping 2 x 3,000
            // of the customer's 2 x 31,000; the status shows that balance and commission.
            assertEquals(1500000 - 69000, app().getTappMarketService().loadBalance().toBlocking().single().balance);
            Activity shown = Robolectric.buildActivity(OrderStatusActivity.class, status).setup().get();
            idle();
            assertTrue(texts(shown).toString(), texts(shown).containsAll(java.util.Arrays.asList("Rp 1,431,000", "Rp 6,000")));
        } finally {
            ShopScreens.mainThreadImmediate();
        }
    }
}
