/*
 * Assertions that read the sale status screen in two ways: by view id within saleFields, or by
 * position in ShopScreens.texts, where a row's value is the text that follows its label. A failure
 * message lists what the screen did show, and includes the screen's error text when that error is
 * visible.
 */
package com.dorsarex.tappmarket.testing;

import android.app.Activity;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reads the sale status screen (PaymentStatusActivity) as its user does. */
public final class SaleStatusScreen {
    private SaleStatusScreen() {
    }

    /** Fails unless the screen shows its title and a successful sale of the product at the price (its digits). */
    public static void assertShowsSale(Activity status, String product, long price) {
        assertTrue(ShopScreens.texts(status).contains(status.getString(R.string.fragment_sale_status_success_payment_status_title)));
        assertEquals(status.getString(R.string.model_order_status_success), shown(status, R.id.statusTextView));
        assertEquals(product, shown(status, R.id.productNameTextView));
        // Only the digits are compared, so a shown price such as "10.000" with any currency sign
        // matches the price 10000.
        assertEquals(String.valueOf(price), shown(status, R.id.priceTextView).replaceAll("[^0-9]", ""));
    }

    /** The digits of the text shown under the label, as a reader pairs a row's title and value. */
    public static String digitsUnder(Activity status, int label) {
        return textUnder(status, label).replaceAll("[^0-9]", "");
    }

    /** The text shown under the label. */
    public static String textUnder(Activity status, int label) {
        List<String> texts = ShopScreens.texts(status);
        // indexOf finds the first occurrence, so a label shown twice is paired with the value
        // after its first appearance.
        int at = texts.indexOf(status.getString(label));
        // Fails when the label is absent or is the last text, since then no value follows it.
        if (at < 0 || at + 1 == texts.size()) {
            throw new AssertionError(status.getString(label) + " not shown with a value in " + texts);
        }
        return texts.get(at + 1);
    }

    private static String shown(Activity status, int id) {
        // The lookup starts inside saleFields, so a view with the same id elsewhere on the screen
        // is not matched.
        TextView view = status.findViewById(R.id.saleFields).findViewById(id);
        if (!view.isShown()) {
            TextView error = status.findViewById(R.id.errorTextView);
            throw new AssertionError(status.getResources().getResourceEntryName(id) + " not shown"
                    + (error.isShown() ? "; error: " + error.getText() : ""));
        }
        return view.getText().toString();
    }
}
