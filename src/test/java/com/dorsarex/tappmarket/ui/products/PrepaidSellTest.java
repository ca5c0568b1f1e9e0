/*
 * Sells a prepaid top-up as an agent under Robolectric, going from the product page through the
 * sell screen to the status screen. openSell and sellTo are public, so other tests can reach a
 * sell screen and complete a sale the same way. The tests here then read the balance and the
 * status screen's rows. The second test first runs the balance below the sale's cost, so the sale
 * must be refused.
 */
package com.dorsarex.tappmarket.ui.products;

import static com.dorsarex.tappmarket.testing.SaleStatusScreen.assertShowsSale;
import static com.dorsarex.tappmarket.testing.SaleStatusScreen.digitsUnder;
import static com.dorsarex.tappmarket.testing.ShopScreens.follow;
import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.content.Intent;
import android.widget.EditText;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.products.prepaid.PrepaidProductActivity;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J14: an agent sells a prepaid top-up from the product page. */
public class PrepaidSellTest extends SellTestSupport {

    /** Product page, Buy, the phone number, Sell, the confirmation: on to the sale's status. */
    public static SellProductActivity openSell(long productId, long categoryId) {
        // Product and category are loaded and blocked on because the product page takes them as
        // extras under the keys PRODUCT and PRODUCT_CATEGORY.
        Product product = app().getTappMarketService().loadProduct(productId).toBlocking().first();
        ProductCategory category = app().getTappMarketService().loadProductCategoryById(categoryId).toBlocking().first();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrepaidProductActivity.class)
                .putExtra("PRODUCT", product).putExtra("PRODUCT_CATEGORY", category);
        PrepaidProductActivity page = Robolectric.buildActivity(PrepaidProductActivity.class, intent).setup().get();
        idle();
        // The Buy button starts the sell screen, and follow returns that screen as started from
        // the page.
        tap(page.findViewById(R.id.buy_now_btn));
        return follow(page, SellProductActivity.class);
    }

    /**
     * Types the phone number, idles so the screen sees it, then taps confirm; the caller follows
     * on to the status screen afterwards.
     */
    public static void sellTo(SellProductActivity sell, String phone) {
        ((EditText) sell.findViewById(R.id.phone_number)).setText(phone);
        idle();
        // In Indonesia an agent's sale goes without a confirmation dialog.
        tap(sell.findViewById(R.id.button_confirm));
        idle();
    }

    @Test
    public void agentSellsTopUp() {
        signIn("agent", "agent123");
        long before = balance();
        SellProductActivity sell = openSell(101, 11);
        assertEquals(sell.getString(R.string.sell_product_activity_name), ShopScreens.toolbarTitle(sell));
        sellTo(sell, "081311119999");

        PaymentStatusActivity status = follow(sell, PaymentStatusActivity.class);
        // 10,250 leaves the balance while the status shows 11,000 for the sale, so the agent pays
        // 750 less than the shown price.
        assertEquals(before - 10250, balance());
        assertShowsSale(status, "Telkomsel 10.000", 11000);
        // The customer's phone and e-mail address under their labels, and no bill rows.
        assertEquals("081311119999", digitsUnder(status, R.string.fragment_order_status_success_customer_phone));
        List<String> shown = ShopScreens.texts(status);
        // The no-email text must sit exactly one place after the email label in the screen's
        // texts, that is, directly under it; the list is printed on failure to make the mismatch
        // readable.
        assertEquals(shown.toString(), shown.indexOf(status.getString(R.string.fragment_order_status_success_customer_email)) + 1,
                shown.indexOf(status.getString(R.string.fragment_sale_status_success_no_email_address)));
        assertFalse(shown.toString(), shown.contains("Bill date") || shown.contains(status.getString(R.string.bill_payments_bill_amount)));
    }

    @Test
    public void saleBeyondBalanceShowsTheShortBalance() {
        // Another agent than the one whose balance agentSellsTopUp spends.
        signIn("kios-andi", "agent123");
        // Leaves this agent with less than the 10,250 that the top-up costs, so the sale below
        // cannot be paid.
        spendBalanceBelow(10250);
        long before = balance();
        SellProductActivity sell = openSell(101, 11);
        sellTo(sell, "081311119999");

        PaymentStatusActivity status = follow(sell, PaymentStatusActivity.class);
        // The refusal still reaches the status screen, but the balance is left as it was and the
        // insufficient-balance text is shown.
        assertEquals(before, balance());
        List<String> shown = ShopScreens.texts(status);
        assertTrue(shown.toString(), shown.contains(status.getString(R.string.model_order_status_insufficient_balance)));
    }
}
