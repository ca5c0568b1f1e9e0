/*
 * Drives the bill-payment sell screen under Robolectric against the test backend, then checks
 * balances and the status screen. Each test signs in and opens the screen through openSell, or
 * through inquire when a customer id is looked up first. It fills fields with type or
 * typeUnderHint, taps the shared confirm button and answers the confirmation dialog with the
 * SellTestSupport helpers. After a payment, follow moves to the status screen, whose rows are read
 * back by label. The helpers call idle after each change, so queued main-thread work has run
 * before the next assertion.
 */
package com.dorsarex.tappmarket.ui.products;

import static com.dorsarex.tappmarket.testing.SaleStatusScreen.assertShowsSale;
import static com.dorsarex.tappmarket.testing.SaleStatusScreen.digitsUnder;
import static com.dorsarex.tappmarket.testing.ShopScreens.follow;
import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16 and J17: an agent pays a bill after an inquiry, and one without, through its form. */
public class BillPaymentTest extends SellTestSupport {

    /** The sell screen as a catalog product row opens it. */
    private static SellProductActivity openSell(long productId, long categoryId) {
        // Product and category are loaded and blocked on first, because the sell screen's intent
        // carries both objects; first() fails the test if either stream ends without a value.
        Product product = app().getTappMarketService().loadProduct(productId).toBlocking().first();
        ProductCategory category = app().getTappMarketService().loadProductCategoryById(categoryId).toBlocking().first();
        SellProductActivity sell = Robolectric.buildActivity(SellProductActivity.class,
                SellProductActivity.createIntent(RuntimeEnvironment.getApplication(), productId, product, category))
                .setup().get();
        // Lets the screen's startup work finish, so its fields and views are in place before the
        // caller looks them up.
        idle();
        return sell;
    }

    /**
     * Sets the text of the EditText inside the TextInputLayout with the given id under root; the
     * id must name a TextInputLayout with an edit text, or the cast or the call fails. Idling
     * afterwards lets anything that reacts to the text run before the next step.
     */
    private static void type(View root, int inputLayoutId, String text) {
        ((TextInputLayout) root.findViewById(inputLayoutId)).getEditText().setText(text);
        idle();
    }

    /** Types into the shown field whose hint reads the text, as a user finds it; false when none does. */
    private static boolean typeUnderHint(View view, String hint, String text) {
        // The search is depth-first, and a match needs a TextInputLayout, an equal hint and a
        // shown view, so hidden fields with the same hint are passed over; String.valueOf turns a
        // null hint into the text null instead of failing.
        if (view instanceof TextInputLayout && hint.equals(String.valueOf(((TextInputLayout) view).getHint())) && view.isShown()) {
            ((TextInputLayout) view).getEditText().setText(text);
            idle();
            return true;
        }
        // The loop condition also checks for a ViewGroup, so a plain view ends the search at once;
        // the first child that reports a match stops the walk.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (typeUnderHint(((ViewGroup) view).getChildAt(i), hint, text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the bill product that needs an inquiry, enters the customer id and taps confirm, which
     * on this screen sends the inquiry; the returned screen shows either the customer's details or
     * an error on the id field.
     */
    private static SellProductActivity inquire(String customerId) {
        SellProductActivity sell = openSell(201, 21);
        ((EditText) sell.findViewById(R.id.customerIdEditText)).setText(customerId);
        tap(sell.findViewById(R.id.button_confirm));
        idle();
        return sell;
    }

    @Test
    public void billInquiryThenPayment() {
        signIn("agent", "agent123");
        // The balance is read before anything is paid, so later checks compare against it rather
        // than against a fixed figure.
        long before = balance();
        SellProductActivity sell = inquire("512345678901");
        assertEquals("Agus Wijaya", ((TextView) sell.findViewById(R.id.customerName)).getText().toString());

        // After the inquiry, the same confirm button moves on to the confirmation dialog once the
        // phone number in the customer form is filled.
        type(sell.findViewById(R.id.customerInformationForm), R.id.phoneNumberEditText, "081311112222");
        tap(sell.findViewById(R.id.button_confirm));
        // The dialog's predicted balance is read before confirming, so it can be compared with the
        // real balance once the sale is done.
        String shownAfter = ((TextView) dialog(sell, "BillPaymentConfirmationDialog")
                .findViewById(R.id.fragment_payment_confirmation_balance_after_transaction)).getText().toString();
        confirmDialog(sell, "BillPaymentConfirmationDialog");

        PaymentStatusActivity status = follow(sell, PaymentStatusActivity.class);
        // The bill and its 2,500 fee, less the agent's 1,000 commission, as the dialog said.
        assertEquals(before - 345000 - 2500 + 1000, balance());
        // Both sides are formatted the same way, so equality means the dialog's figure matched to
        // the unit: from a starting balance B, the dialog had to show B - 346,500.
        assertEquals(com.dorsarex.tappmarket.money.Money.formatAmount("IDR", balance()), shownAfter);
        // The sale's shown amount is bill plus fee, 347,500; the commission does not appear in it,
        // and the rows below read back the digits under each label.
        assertShowsSale(status, "PLN Pascabayar", 345000 + 2500);
        assertEquals("512345678901", digitsUnder(status, R.string.bill_payments_customer_id));
        assertEquals("345000", digitsUnder(status, R.string.bill_payments_bill_amount));
        assertEquals("2500", digitsUnder(status, R.string.bill_payments_fee));
        assertEquals("347500", digitsUnder(status, R.string.bill_payments_total_charge));
        // The bill is paid: a second inquiry finds nothing.
        assertNotNull(((TextInputLayout) inquire("512345678901").findViewById(R.id.customerIdTextInputLayout)).getError());
    }

    @Test
    public void billBeyondBalanceIsRefused() {
        signIn("agent", "agent123");
        long before = balance();
        // This customer id leads to a bill that the agent's balance cannot cover, so the dialog
        // opens but must not be confirmable.
        SellProductActivity sell = inquire("512345678902");
        type(sell.findViewById(R.id.customerInformationForm), R.id.phoneNumberEditText, "081311112222");
        tap(sell.findViewById(R.id.button_confirm));

        // The confirmation shows the balance after the bill and offers no Confirm.
        assertFalse(dialog(sell, "BillPaymentConfirmationDialog").getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        // No status screen may have started and the balance must be untouched; assertNotStarted
        // drains the queue of started screens while it checks.
        assertNotStarted(sell, PaymentStatusActivity.class);
        assertEquals(before, balance());
    }

    /** A confirmation whose figures cannot load, here for want of a connection, offers no Confirm. */
    @Test
    public void confirmationWithoutItsFiguresCannotBeConfirmed() {
        signIn("agent", "agent123");
        SellProductActivity sell = inquire("512345678901");
        type(sell.findViewById(R.id.customerInformationForm), R.id.phoneNumberEditText, "081311112222");
        // The backend stops only after the inquiry succeeded, so only the figures that the
        // confirmation dialog loads are cut off.
        backend.stop();
        try {
            tap(sell.findViewById(R.id.button_confirm));
            assertFalse(dialog(sell, "BillPaymentConfirmationDialog").getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        } finally {
            // Runs even when the assertion fails, so later tests in the class still find the
            // backend running.
            stopBackend();
            startBackend();
        }
    }

    @Test
    public void unknownCustomerIdIsRefused() {
        signIn("agent", "agent123");
        // An id the inquiry does not know puts the error text on the id field; the customer's name
        // view is then absent, so findViewById returns null.
        SellProductActivity sell = inquire("512345678999");
        assertEquals(sell.getString(R.string.fragment_sell_bill_error_invalid_customer_id),
                ((TextInputLayout) sell.findViewById(R.id.customerIdTextInputLayout)).getError().toString());
        assertNull(sell.findViewById(R.id.customerName));
    }

    @Test
    public void billWithoutInquiryThroughItsForm() {
        signIn("agent", "agent123");
        long before = balance();
        // This bill product skips the inquiry: its screen opens straight on a form, with its own
        // fields placed in dynamic_field_container.
        SellProductActivity sell = openSell(202, 22);
        // The first EditText in that container, found depth-first, is kept before any typing so it
        // can be filled later.
        EditText amountField = firstEditText((ViewGroup) sell.findViewById(R.id.dynamic_field_container));
        type(sell.findViewById(R.id.customer_information_form), R.id.phoneNumberEditText, "081311112222");
        String amountHint = sell.getString(R.string.bill_no_inquiry_amount_to_pay_hint);
        // typeUnderHint searches the whole window for the field that a user would read the amount
        // hint on; that field is not amountField, so confirm stays disabled below.
        assertTrue("no field reads " + amountHint, typeUnderHint(sell.getWindow().getDecorView(), amountHint, "25000"));
        // The required amount field of the product's form is still empty.
        assertFalse(sell.findViewById(R.id.button_confirm).isEnabled());

        // Filling the form's own amount field, then idling so its listeners run, is what enables
        // confirm.
        amountField.setText("25000");
        idle();
        tap(sell.findViewById(R.id.button_confirm));
        confirmDialog(sell, "BillPaymentConfirmationDialog");

        PaymentStatusActivity status = follow(sell, PaymentStatusActivity.class);
        // Only the 25,000 leaves the balance: unlike the bill with an inquiry, no fee is added and
        // no commission comes back.
        assertEquals(before - 25000, balance());
        assertShowsSale(status, "Donasi Peduli Bencana", 25000);
        // Paid without an inquiry, the bill has no customer id to show.
        assertFalse(ShopScreens.texts(status).contains(status.getString(R.string.bill_payments_customer_id)));
    }

    /**
     * Returns the first EditText in depth-first order, searching each nested ViewGroup fully
     * before the next sibling, or null when there is none.
     */
    private static EditText firstEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = firstEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
