/*
 * Drives the tuition-fee sale through the fragments that SellProductActivity swaps in
 * R.id.fragment_container against the test backend. The steps are the student inquiry form, the
 * bill selection list and the bill overview, then the payment status screen. Each step reads the
 * fragment through current, which flushes pending transactions and idles, so it must follow every
 * tap that navigates. Widgets come from the data binding of each fragment's root view. The happy
 * path checks the shown amounts, the balance change and that paid bills disappear; the other tests
 * check field errors and the offline error dialog.
 */
package com.dorsarex.tappmarket.tuitionfee;

import static com.dorsarex.tappmarket.testing.SaleStatusScreen.assertShowsSale;
import static com.dorsarex.tappmarket.testing.SaleStatusScreen.digitsUnder;
import static com.dorsarex.tappmarket.testing.ShopScreens.follow;
import static com.dorsarex.tappmarket.testing.ShopScreens.toolbarTitle;
import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.databinding.BillOverviewBinding;
import com.dorsarex.tappmarket.databinding.SelectionBillsBinding;
import com.dorsarex.tappmarket.databinding.StudentDetailBinding;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.tuitionfee.views.BillOverviewFragment;
import com.dorsarex.tappmarket.tuitionfee.views.BillsSelectionFragment;
import com.dorsarex.tappmarket.tuitionfee.views.StudentDetailFragment;
import com.dorsarex.tappmarket.ui.products.SellProductActivity;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J18: a tuition product opens the student inquiry; selected bills are paid from the balance. */
public class TuitionFeeTest extends BackendTest {

    /**
     * The category is loaded synchronously through toBlocking().single(), and its first product is
     * opened. The tests therefore rely on that first product leading to the student inquiry.
     */
    private SellProductActivity openTuitionProduct() {
        ProductCategory category = app().getTappMarketService().loadProductCategoryById(60).toBlocking().single();
        Product product = category.getAllProducts().get(0);
        Intent intent = SellProductActivity.createIntentWithDetails(RuntimeEnvironment.getApplication(),
                product.productId, product, null, null, null, category);
        // setup() drives the activity through create, start and resume and makes it visible, so
        // the first fragment is attached before returning.
        return Robolectric.buildActivity(SellProductActivity.class, intent).setup().get();
    }

    private static Fragment current(SellProductActivity activity) {
        // Without flushing, the fragment that the last tap replaced could still be the one found.
        activity.getSupportFragmentManager().executePendingTransactions();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static StudentDetailBinding inquire(SellProductActivity activity, String studentId, String phone) {
        // This reads the binding of whatever fragment is current, so it must be the student form
        // or the assignment fails.
        StudentDetailBinding form = DataBindingUtil.getBinding(current(activity).getView());
        form.nameInput.setText(studentId);
        form.phoneInput.setText(phone);
        // Flushing the bindings lets the submit button's enabled state follow the typed text
        // before it is asserted.
        form.executePendingBindings();
        assertTrue(form.submitButton.isEnabled());
        // The form is returned so callers can read its error fields when the inquiry stays on the
        // same fragment.
        tap(form.submitButton);
        return form;
    }

    private static List<String> amountsShown(View view) {
        List<String> amounts = new ArrayList<>();
        // The walk is depth-first, so amounts come in view-tree order. Only non-editable TextViews
        // count, and each keeps only its digits: "Rp 350.000" becomes "350000", and a label
        // without digits adds an empty string.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                amounts.addAll(amountsShown(((ViewGroup) view).getChildAt(i)));
            }
        } else if (view instanceof TextView && !(view instanceof EditText)) {
            amounts.add(((TextView) view).getText().toString().replaceAll("[^0-9]", ""));
        }
        return amounts;
    }

    @Test
    public void inquireSelectBillsAndPay() {
        signIn("agent", "agent123");
        SellProductActivity activity = openTuitionProduct();
        assertTrue(current(activity) instanceof StudentDetailFragment);
        assertEquals(activity.getString(R.string.title_fragment_detail_student), toolbarTitle(activity));

        inquire(activity, "2024001", "0813-1111-2222");
        Fragment selection = current(activity);
        assertTrue(selection instanceof BillsSelectionFragment);
        assertEquals(activity.getString(R.string.title_selection_bill_fragment), toolbarTitle(activity));
        SelectionBillsBinding bills = DataBindingUtil.getBinding(selection.getView());
        RecyclerView list = bills.billsList;
        // The list is sized by hand so its view holders exist. measure(0, 0) passes UNSPECIFIED
        // specs, and layout then fixes the list at 480×1600.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals(3, list.getAdapter().getItemCount());
        // Submit stays disabled until at least one bill is chosen.
        assertFalse(bills.submitButton.isEnabled());
        // Rows 0 and 2 are tapped, leaving the middle bill unpaid for the repeat inquiry at the
        // end.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        bills.executePendingBindings();
        assertTrue(bills.submitButton.isEnabled());
        tap(bills.submitButton);

        Fragment overview = current(activity);
        assertTrue(overview instanceof BillOverviewFragment);
        BillOverviewBinding confirm = DataBindingUtil.getBinding(overview.getView());
        confirm.executePendingBindings();
        // SPP Juli 350,000 + books 120,000; fee 3,000; the agent pays 473,000 less 1,500 commission.
        List<String> amounts = amountsShown(confirm.getRoot());
        // 470000 is the bill sum, 3000 the fee and 473000 their total. If one is missing, the
        // message prints every amount found.
        assertTrue(amounts.toString(), amounts.containsAll(Arrays.asList("470000", "3000", "473000")));
        confirm.amountInput.setText("081311112222");
        confirm.executePendingBindings();
        tap(confirm.confirmButton);
        // Idling lets the payment request finish before the started status activity is followed.
        idle();

        PaymentStatusActivity status = follow(activity, PaymentStatusActivity.class);
        // The balance starts at 1,500,000 and drops by 473,000 less the 1,500 commission, which is
        // 471,500, leaving 1,028,500.
        assertEquals(1_500_000L - 471_500L, balance());
        assertShowsSale(status, "SPP SMA Harapan Bangsa", 473_000);
        assertEquals("470000", digitsUnder(status, R.string.bill_payments_bill_amount));
        assertEquals("3000", digitsUnder(status, R.string.bill_payments_fee));
        assertEquals("473000", digitsUnder(status, R.string.bill_payments_total_charge));
        // The status screen shows the same remaining balance, again compared as digits only.
        assertEquals(String.valueOf(1_500_000L - 471_500L), digitsUnder(status, R.string.payment_status_balance));

        // The paid bills are gone from the next inquiry.
        SellProductActivity again = openTuitionProduct();
        // The phone is typed without dashes this time, so the inquiry is checked with both forms.
        inquire(again, "2024001", "081311112222");
        BillsSelectionFragment left = (BillsSelectionFragment) current(again);
        // Of the three bills, only the unpaid middle one remains.
        assertEquals(1, ((SelectionBillsBinding) DataBindingUtil.getBinding(left.getView())).billsList.getAdapter().getItemCount());
    }

    @Test
    public void unknownStudentOrWrongPhoneMarksTheField() {
        signIn("agent", "agent123");
        SellProductActivity activity = openTuitionProduct();
        // An unknown id keeps the form on screen and sets the error on the id field's layout.
        StudentDetailBinding form = inquire(activity, "9999999", "081311112222");
        assertTrue(current(activity) instanceof StudentDetailFragment);
        assertEquals(activity.getString(R.string.error_not_found_student_id), String.valueOf(form.nameInputLayout.getError()));

        // The same form is reused: a known id with a non-matching phone marks the phone field
        // instead.
        form = inquire(activity, "2024001", "081200000000");
        assertTrue(current(activity) instanceof StudentDetailFragment);
        assertEquals(activity.getString(R.string.error_invalid_phone_number), String.valueOf(form.phoneInputLayout.getError()));
    }

    /** Offline, the inquiry says the network failed instead of leaving the user without an answer. */
    @Test
    public void offlineInquiryShowsTheNetworkError() {
        signIn("agent", "agent123");
        SellProductActivity activity = openTuitionProduct();
        // The backend is stopped after the product opens, so only the inquiry request meets the
        // network failure.
        backend.stop();
        try {
            inquire(activity, "2024001", "081311112222");
            idle();
            // The failed inquiry does not navigate away from the form.
            assertTrue(current(activity) instanceof StudentDetailFragment);
            android.app.Dialog shown = ShadowDialog.getLatestDialog();
            assertNotNull(shown);
            assertTrue(shown.isShowing());
            assertEquals(activity.getString(R.string.generic_error_network_failed),
                    String.valueOf(((TextView) shown.findViewById(android.R.id.message)).getText()));
        } finally {
            // These calls run in finally, so they run even when an assertion above fails.
            stopBackend();
            startBackend();
        }
    }
}
