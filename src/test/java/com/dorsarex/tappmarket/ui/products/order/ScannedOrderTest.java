package com.dorsarex.tappmarket.ui.products.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.pinCode.PinCodeActivity;
import com.dorsarex.tappmarket.pinCode.PinCodeTest;
import com.dorsarex.tappmarket.shoppingBasket.BasketCheckoutTest;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import static com.dorsarex.tappmarket.testing.ShopScreens.follow;
import static com.dorsarex.tappmarket.testing.ShopScreens.nextStarted;
import static com.dorsarex.tappmarket.testing.ShopScreens.texts;
import static com.dorsarex.tappmarket.testing.Taps.tap;
import static com.dorsarex.tappmarket.testing.Taps.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: an agent scans a customer's order QR on the Agent tab and completes the sale. */
public class ScannedOrderTest extends BackendTest {
    /** The text of a view that the screen shows. */
    private static String shown(Activity activity, int id) {
        ShopScreens.layout(activity);
        TextView view = activity.findViewById(id);
        assertTrue(view.isShown());
        return view.getText().toString().replace('\u00a0', ' ');
    }

    /** The consumer places the checkout's order, to be paid in cash; the screen with its QR code. */
    private static Intent placeCashOrder(Activity checkout) {
        tap(checkout.findViewById(R.id.shippable_checkout_place_order));
        idle();
        return shadowOf(checkout).getNextStartedActivity();
    }

    /** The agent scans the order's QR code on the Agent tab; the scanned order's screen. */
    private static Activity scan(Intent qr) {
        return follow(scanAs("agent", qr), ScannedOrderActivity.class);
    }

    /** The given agent scans the order's QR code on the Agent tab; home, which starts the order's screen. */
    private static HomeActivity scanAs(String agent, Intent qr) {
        signIn(agent, "agent123");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        nextStarted();
        Intent scan = new Intent().putExtra("SCAN_RESULT", "tappmarket://order?" + qr.getStringExtra(OrderStatusActivity.ORDER_ID))
                .putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        shadowOf(home.get()).callOnActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, scan);
        idle();
        return home.get();
    }

    @Test
    public void agentCollectsWhatTheCustomerWasShown() {
        signIn("consumer", "consumer123");
        ShopScreens.mainThreadAsPhone();
        try {
            // The customer orders the rice at its discount price and two bottles of oil, to be
            // paid in cash to an agent.
            Activity consumerHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
            nextStarted();
            Activity basket = BasketCheckoutTest.fillBasket(consumerHome, 301, 302);
            View oil = (View) ShopScreens.withText(basket, "Minyak Goreng 2 L").getParent();
            tap(oil.findViewById(R.id.quantity_selector_content));
            tapItem((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "2");
            idle();
            Activity checkout = BasketCheckoutTest.checkOut(basket, R.id.payment_type_cash_rb);
            // 59,000 + 2 x 31,000 and 9,000 + 3 x 2,000 shipping.
            String total = shown(checkout, R.id.shippable_checkout_order_total);
            assertEquals("Rp 136,000", total);
            Intent qr = placeCashOrder(checkout);
            // A second order waits for an agent while the first is sold.
            Intent pending = placeCashOrder(BasketCheckoutTest.checkOut(BasketCheckoutTest.fillBasket(consumerHome, 302), R.id.payment_type_cash_rb));
            Activity consumerStatus = Robolectric.buildActivity(OrderStatusActivity.class, qr).setup().get();
            idle();
            assertEquals(total, shown(consumerStatus, R.id.total_payment_amount));

            Activity scanned = scan(qr);
            assertTrue(texts(scanned).contains("Jl. Merdeka 1"));
            assertEquals(total, shown(scanned, R.id.shippable_checkout_order_total));

            ShopScreens.click(scanned, "Confirm sale");
            idle();
            Activity agentStatus = follow(scanned, OrderStatusActivity.class);
            assertEquals(total, shown(agentStatus, R.id.total_payment_amount));
            // The agent keeps what the customer pays over the list prices, 59,000 - 56,000 and
            // 2 x (31,000 - 28,000); the stand-in takes the rest of the total from the balance, as
            // the status says.
            assertEquals("Rp 9,000", shown(agentStatus, R.id.sale_commission));
            assertEquals(1500000 - 136000 + 9000, balance());
            assertEquals("Rp 1,373,000", shown(agentStatus, R.id.balance_after));

            // A third order gets a code of its own: the pending one still scans to its oil at
            // 31,000 and 9,000 + 2,000 shipping, the new one to its rice at 59,000 and the same.
            signIn("consumer", "consumer123");
            Intent third = placeCashOrder(BasketCheckoutTest.checkOut(BasketCheckoutTest.fillBasket(consumerHome, 301), R.id.payment_type_cash_rb));
            assertEquals("Rp 42,000", shown(scan(pending), R.id.shippable_checkout_order_total));
            assertEquals("Rp 70,000", shown(scan(third), R.id.shippable_checkout_order_total));
        } finally {
            ShopScreens.mainThreadImmediate();
        }
    }

    /**
     * An agent's PIN is asked before the sale; the screen recreated meanwhile, as on turning the
     * phone, still sells the order. Another agent than the first case's, whose balance it checks.
     */
    @Test
    public void saleGoesOnAfterThePinWhenTheScreenWasRecreated() {
        User agent = signIn("warung-sari", "agent123");
        PinCodeTest.createPin(HomeScreen.launch(), agent, "1357");
        signIn("consumer", "consumer123");
        ShopScreens.mainThreadAsPhone();
        try {
            Activity consumerHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
            nextStarted();
            Intent qr = placeCashOrder(BasketCheckoutTest.checkOut(BasketCheckoutTest.fillBasket(consumerHome, 302), R.id.payment_type_cash_rb));
            // The agent scans it, and the order screen's controller is kept.
            HomeActivity home = scanAs("warung-sari", qr);
            ActivityController<ScannedOrderActivity> scanned = Robolectric.buildActivity(ScannedOrderActivity.class, shadowOf(home).getNextStartedActivity()).setup();
            idle();
            ShopScreens.click(scanned.get(), "Confirm sale");
            idle();
            PinCodeActivity pin = follow(scanned.get(), PinCodeActivity.class);
            scanned.recreate();
            idle();
            ((EditText) pin.findViewById(R.id.et_pin_code)).setText("1357");
            idle();
            // The PIN screen's answer reaches the recreated order screen, as the system hands it on.
            shadowOf(scanned.get()).callOnActivityResult(421, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
            idle();
            // 31,000 and 9,000 + 2,000 shipping.
            assertEquals("Rp 42,000", shown(follow(scanned.get(), OrderStatusActivity.class), R.id.total_payment_amount));
        } finally {
            ShopScreens.mainThreadImmediate();
        }
    }
}
