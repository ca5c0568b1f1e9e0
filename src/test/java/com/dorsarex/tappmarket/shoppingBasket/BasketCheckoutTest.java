/*
 * Walks a basket from product pages to a paid order. fillBasket adds products, openBasket reaches
 * the basket from the shop toolbar, and checkOut goes through the contact, shipping and payment
 * steps to the summary. The order is then placed and followed into the balance trail, the payment
 * history and the printed receipt. riceAndOilBasket switches the main thread to run as on a phone,
 * so every test that uses it restores immediate mode in a finally block, whatever fails.
 * fieldLabels reads the hints of the shown input layouts, which is how a test tells which checkout
 * step is open.
 */
package com.dorsarex.tappmarket.shoppingBasket;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailTest;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailTransactionActivity;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.shoppingBasket.ui.ShoppingBasketActivity;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.PrintSpooler;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.ui.address.RegionEditText;
import com.dorsarex.tappmarket.ui.products.order.OrderActivity;
import com.dorsarex.tappmarket.ui.products.order.OrderStatusActivity;
import com.dorsarex.tappmarket.ui.orderStatusHistory.OrderStatusHistoryActivity;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;
import com.dorsarex.tappmarket.ui.saleStatus.ReceiptPrintingTest;
import com.dorsarex.tappmarket.ui.salesHistory.PaymentHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dorsarex.tappmarket.testing.ShopScreens.nextStarted;
import static com.dorsarex.tappmarket.testing.ShopScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J21: product pages add to the basket; checkout with an address, pay from the balance, order status. */
public class BasketCheckoutTest extends BackendTest {

    /**
     * Form fields are TextInputLayouts, and the text goes into the EditText each one wraps. An id
     * that names any other view fails the cast.
     */
    static void type(Activity a, int id, String text) {
        ((android.support.design.widget.TextInputLayout) a.findViewById(id)).getEditText().setText(text);
    }

    /** Adds each product from its page, once for each time it is named, and opens the basket from the shop's toolbar. */
    public static Activity fillBasket(Activity home, long... productIds) {
        // A product id given twice is added twice, with one tap on its page each time. An empty
        // list just opens the basket.
        for (long productId : productIds) {
            ShippableProductActivity.launch(home, productId);
            Activity product = ShopScreens.follow(home, ShippableProductActivity.class);
            tap(product.findViewById(R.id.fab));
            idle();
        }
        return openBasket();
    }

    /**
     * Signed in as the user, the rice and the oil put in the basket from home, which then shows;
     * from here on the main thread works as on a phone, until the caller sets it back.
     */
    private static Activity riceAndOilBasket(String user, String password) {
        signIn(user, password);
        // The home screen is built and set up directly, as on a fresh start, before the main
        // thread is switched to phone mode.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        nextStarted();
        // The caller must later restore immediate mode with mainThreadImmediate.
        ShopScreens.mainThreadAsPhone();
        return fillBasket(home, 301, 302);
    }

    /** The shop's toolbar basket, tapped. */
    static Activity openBasket() {
        HomeActivity shop = HomeScreen.launch();
        ShopScreens.pressBack(shop);
        tap(shop.findViewById(R.id.action_basket));
        return ShopScreens.follow(shop, ShoppingBasketActivity.class);
    }

    /** An empty basket opens from the toolbar too, and offers to browse products. */
    @Test
    public void emptyBasketOffersBrowsing() {
        signIn("consumer", "consumer123");
        assertTrue(texts(openBasket()).contains("Browse products"));
    }

    /** The basket's row that names the product. */
    private static View row(Activity basket, String name) {
        // withText finds the view showing the name, and its parent is taken as the whole row,
        // which holds the image and the remove button.
        return (View) ShopScreens.withText(basket, name).getParent();
    }

    /** Taps the remove button of the line that reads the name and confirms; the other line stays. */
    private static void removeLine(Activity screen, String name, String other) {
        tap(row(screen, name).findViewById(R.id.remove));
        // Removing asks for confirmation first, and the positive button of the latest dialog gives
        // it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        List<String> shown = texts(screen);
        // The shown texts are used as the failure message, so a failure lists what was on screen.
        assertFalse(shown.toString(), shown.contains(name));
        assertTrue(shown.toString(), shown.contains(other));
    }

    /** A basket row's picture opens its product; its remove button, once confirmed, takes it out of the basket. */
    @Test
    public void basketRowOpensAndRemovesItsProduct() {
        try {
            Activity basket = riceAndOilBasket("consumer", "consumer123");
            tap(row(basket, "Minyak Goreng 2 L").findViewById(R.id.image));
            assertTrue(texts(ShopScreens.follow(basket, ShippableProductActivity.class)).contains("Minyak Goreng 2 L"));

            removeLine(basket, "Minyak Goreng 2 L", "Beras Pandan Wangi 5 kg");
        } finally {
            // Immediate mode is restored even when an assertion fails, so later tests do not run
            // in phone mode.
            ShopScreens.mainThreadImmediate();
        }
    }

    /** Orders the basket to an address in Gambir, Jakarta, paid the given way; the checkout then shows its summary. */
    public static Activity checkOut(Activity basket, int paymentButton) {
        tap(basket.findViewById(R.id.basket_order));
        idle();
        Activity checkout = ShopScreens.follow(basket, OrderActivity.class);
        // The consumer's name is already shown, filled from the account without being typed.
        assertTrue(texts(checkout).contains("Siti Rahayu"));
        type(checkout, R.id.shippable_checkout_phone, "081298765432");
        typeAddress(checkout);
        // The first continue leaves the shipping step. After the payment is picked, the second
        // continue reaches the summary.
        tap(checkout.findViewById(R.id.order_continue));
        idle();
        tap(checkout.findViewById(paymentButton));
        idle();
        tap(checkout.findViewById(R.id.order_continue));
        idle();
        return checkout;
    }

    /** Fills the shipping step's address fields with an address in Gambir, Jakarta. */
    static void typeAddress(Activity checkout) {
        type(checkout, R.id.shippable_checkout_address1, "Jl. Merdeka 1");
        type(checkout, R.id.shippable_checkout_address2, "RT 01/RW 02");
        type(checkout, R.id.shippable_checkout_zip_code, "10110");
        // What the region picker hands back.
        ((RegionEditText) checkout.findViewById(R.id.shippable_checkout_region_et))
                .setRegion(new Region("3", "kecamatan", "Gambir", "DKI Jakarta", "Jakarta Pusat", "Gambir"));
        idle();
    }

    /** The labels of the form fields on screen, as the user reads them. */
    static List<String> fieldLabels(Activity activity) {
        List<String> labels = new ArrayList<>();
        collectLabels(activity.getWindow().getDecorView(), labels);
        return labels;
    }

    private static void collectLabels(View view, List<String> labels) {
        // Hidden layouts are skipped, so only the open step's fields are listed, in tree order.
        if (view instanceof TextInputLayout && view.isShown()) {
            // String.valueOf turns a missing hint into the text null rather than throwing.
            labels.add(String.valueOf(((TextInputLayout) view).getHint()));
        }
        // The instanceof check sits in the loop condition, so a view that is not a group loops
        // zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectLabels(((ViewGroup) view).getChildAt(i), labels);
        }
    }

    /**
     * An agent checks out for a customer: contact details, then shipping; on the summary a line's
     * remove button takes it out, and each header opens its own step again.
     */
    @Test
    public void agentSummaryHeadersOpenTheirSteps() {
        try {
            Activity basket = riceAndOilBasket("agent", "agent123");
            tap(basket.findViewById(R.id.basket_order));
            idle();
            Activity checkout = ShopScreens.follow(basket, OrderActivity.class);
            // An agent types the customer's name and phone on the contact step.
            type(checkout, R.id.shippable_checkout_customer_name, "Dewi Lestari");
            type(checkout, R.id.shippable_checkout_phone, "081311112222");
            idle();
            tap(checkout.findViewById(R.id.order_continue));
            idle();
            // The shipping step has its own required customer name field, so the name is typed
            // again there.
            type(checkout, R.id.shippable_checkout_customer_name, "Dewi Lestari");
            typeAddress(checkout);
            tap(checkout.findViewById(R.id.order_continue));
            idle();
            // The Confirm sale text shows that the agent's summary is open.
            assertTrue(texts(checkout).contains("Confirm sale"));
            removeLine(checkout, "Beras Pandan Wangi 5 kg", "Minyak Goreng 2 L");

            tap(checkout.findViewById(R.id.contact_details_header));
            idle();
            // For an agent, the reopened contact step has three fields and none is marked
            // required.
            assertEquals(Arrays.asList("Customer name", "Phone", "Email"), fieldLabels(checkout));
            // These two continues move forward off the reopened contact step and then off the
            // shipping step before the next header is tapped.
            tap(checkout.findViewById(R.id.order_continue));
            idle();
            tap(checkout.findViewById(R.id.order_continue));
            idle();
            tap(checkout.findViewById(R.id.shipping_details_header));
            idle();
            assertEquals(Arrays.asList("Customer name *", "Address *", "Address (second line) *", "Zip code *"),
                    fieldLabels(checkout));
        } finally {
            ShopScreens.mainThreadImmediate();
        }
    }

    @Test
    @Config(shadows = PrintSpooler.class)
    public void addToBasketCheckOutAndPay() throws Exception {
        try {
            Activity basket = riceAndOilBasket("consumer", "consumer123");
            List<String> shown = texts(basket);
            // The discount price of the rice, the srp of the oil.
            assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                    "Beras Pandan Wangi 5 kg", "Rp 59,000", "Minyak Goreng 2 L", "Rp 31,000")));
            // Shipping before an address is known: the range over all regions, plus the item fees.
            assertTrue(shown.toString(), shown.contains("13000 - 29000"));

            Activity checkout = checkOut(basket, R.id.payment_type_coins_rb);
            // The summary is priced for the region: 59,000 + 31,000 and 9,000 + 2 x 2,000 shipping.
            assertTrue(texts(checkout).contains("Rp 103,000"));
            // A consumer types the phone under the contact header and the address under the shipping
            // header on the shipping step, so each header opens that step; the payment is picked again.
            for (int header : new int[] {R.id.contact_details_header, R.id.shipping_details_header}) {
                tap(checkout.findViewById(header));
                idle();
                assertEquals(Arrays.asList("Customer name *", "Address *", "Address (second line) *", "Zip code *", "Phone *"),
                        fieldLabels(checkout));
                tap(checkout.findViewById(R.id.order_continue));
                idle();
                tap(checkout.findViewById(R.id.payment_type_coins_rb));
                idle();
                tap(checkout.findViewById(R.id.order_continue));
                idle();
            }

            // Placing the order opens its status screen, which is kept for the history check
            // below.
            tap(checkout.findViewById(R.id.shippable_checkout_place_order));
            idle();
            Activity status = ShopScreens.follow(checkout, OrderStatusActivity.class);
            // Charged what the summary showed.
            assertEquals(250000 - 103000, balance());
            Activity trail = BalanceTrailTest.assertNewestMove(R.string.balance_trail_transaction_type_sale, -103000);
            // The order's trail detail names the cart as plain text, in its header and its subject.
            Screens.click(trail.findViewById(R.id.recyclerView), "Minyak Goreng 2 L");
            Activity detail = ShopScreens.follow(trail, BalanceTrailTransactionActivity.class);
            // The header text is formatted with 2, the number of lines in the cart, and both the
            // header and the subject must read it.
            String cart = detail.getString(R.string.balance_trail_header_cart, 2);
            assertEquals(cart, ((TextView) detail.findViewById(R.id.headerTransactionType)).getText().toString());
            assertEquals(cart, ((TextView) detail.findViewById(R.id.headerTransactionSubject)).getText().toString());

            // The order is listed among the consumer's, and its status prints its receipt.
            tap(status.findViewById(R.id.payment_history_button));
            assertEquals(PaymentHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
            // tapHistoryRow opens the order's row in the payment history, and follow picks up the
            // status history screen that row starts.
            OrderStatusHistoryActivity orderStatus = ShopScreens.follow(ReceiptPrintingTest.tapHistoryRow("Minyak Goreng 2 L"), OrderStatusHistoryActivity.class);
            // "Confirmed" reads beside "Order status:", with room to show it.
            List<String> statusShown = texts(orderStatus);
            // In screen order, the text right after the status label must be the confirmed status.
            assertEquals(orderStatus.getString(R.string.model_sale_status_confirmed), statusShown.get(
                    statusShown.indexOf(orderStatus.getString(R.string.model_order_history_status_consumer)) + 1));
            // A width above 0 shows the status view was laid out with room rather than collapsed.
            assertTrue(orderStatus.findViewById(R.id.statusTextView).getWidth() > 0);
            String pdf = ReceiptPrintingTest.printReceipt(orderStatus, "");
            // The PDF text is the failure message, so a failing check shows what was printed.
            assertTrue(pdf, pdf.contains("Beras Pandan Wangi 5 kg") && pdf.contains("Siti Rahayu"));
        } finally {
            ShopScreens.mainThreadImmediate();
        }
    }
}
