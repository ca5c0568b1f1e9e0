/*
 * Exercises the insurance flow that the catalog hands over to: opening category 50 in
 * ProductCategoryActivity must start AceInsuranceActivity. Its fragments in
 * R.id.fragment_container run products, configuration, customer details, beneficiaries and
 * summary, then payment. The helpers read the current fragment after flushing transactions, lay
 * out the products list by hand to find a card, and type into ObservableTextInputLayout fields
 * with an idle after each, so that bound state such as enabled buttons can catch up. The tests buy
 * a plan and renew the issued policy, renew a known policy and check the pre-filled steps and back
 * navigation, and refuse an unknown policy id.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import static com.dorsarex.tappmarket.testing.SaleStatusScreen.assertShowsSale;
import static com.dorsarex.tappmarket.testing.ShopScreens.follow;
import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J20: the insurance category opens AceInsuranceActivity, which lists plans and renews policies. */
public class AceInsuranceTest extends BackendTest {

    private AceInsuranceActivity openInsuranceCategory() {
        // The insurance category, opened as the catalog opens categories, hands over to this flow.
        Intent categoryIntent = new Intent(RuntimeEnvironment.getApplication(), ProductCategoryActivity.class)
                .putExtra("PRODUCT_CATEGORY_ID", 50L);
        // The category activity is only set up so that it hands over; nothing on its own screen is
        // checked.
        ProductCategoryActivity categoryActivity = Robolectric.buildActivity(ProductCategoryActivity.class, categoryIntent).setup().get();
        idle();
        // The intent it started is replayed to build the insurance activity, so the test fails
        // here if the category opens anything else.
        Intent intent = Shadows.shadowOf(categoryActivity).getNextStartedActivity();
        assertEquals(AceInsuranceActivity.class.getName(), intent.getComponent().getClassName());
        AceInsuranceActivity activity = Robolectric.buildActivity(AceInsuranceActivity.class, intent).setup().get();
        // current is called for its side effect: it flushes the first fragment transaction and
        // idles before the activity is returned.
        current(activity);
        return activity;
    }

    private static Fragment current(AceInsuranceActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The laid-out card of the given class in the products list. */
    private static <T extends View> T card(AceInsuranceActivity activity, Class<T> type) {
        RecyclerView list = current(activity).getView().findViewById(R.id.recyclerView);
        // Exact 480×4000 specs give the list room to bind its cards at once. With a smaller
        // height, cards past the bottom would not be children, and the lookup would miss them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first child of that class is returned; cards of other classes are skipped.
            if (type.isInstance(list.getChildAt(i))) {
                return type.cast(list.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the products list");
    }

    private static void renew(AceInsuranceActivity activity, String policyId) {
        AceInsuranceProductRenewalCard renewal = card(activity, AceInsuranceProductRenewalCard.class);
        renewal.policyIdInputLayout.getEditText().setText(policyId);
        // The idle between typing and tapping lets whatever watches the field see the policy id
        // first.
        idle();
        tap(renewal.selectButton);
        // Idling after the tap lets the policy lookup finish before callers check the current
        // fragment or a dialog.
        idle();
    }

    /** The toolbar's button that shows its navigation icon. */
    private static View backArrow(AceInsuranceActivity activity) {
        android.support.v7.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View button = toolbar.getChildAt(i);
            // The navigation button is matched by identity of its drawable with the toolbar's
            // navigation icon.
            if (button instanceof android.widget.ImageButton
                    && ((android.widget.ImageButton) button).getDrawable() == toolbar.getNavigationIcon()) {
                return button;
            }
        }
        throw new AssertionError("no back arrow in the toolbar");
    }

    /** The n-th child of the given class, past the dividers. */
    private static <T extends View> T child(android.view.ViewGroup group, Class<T> type, int n) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // n counts down only on children of the class, so dividers and other views don't shift
            // the index. With n 1, the first match tests 1 == 0 and leaves n at 0, and the second
            // match is returned.
            if (type.isInstance(group.getChildAt(i)) && n-- == 0) {
                return type.cast(group.getChildAt(i));
            }
        }
        throw new AssertionError("no such " + type.getSimpleName());
    }

    private static void type(ObservableTextInputLayout field, String text) {
        // Each field gets its own idle, so the state that depends on it updates before the next
        // step.
        field.getEditText().setText(text);
        idle();
    }

    private static void fillMainInsured(AceInsuranceCustomerDetailsFragment details) {
        type(details.customerName, "Dewi Lestari");
        type(details.customerNationalId, "3174019876540002");
        type(details.customerPhone, "081399990000");
        type(details.customerEmail, "dewi@example.com");
        details.customerGender.check(R.id.radio_female);
        details.setBirthDate(1990, 3, 14);
        type(details.customerBirthPlace, "Jakarta");
        type(details.customerAddressOne, "Jl. Kenanga 3");
        type(details.customerCity, "Jakarta");
        type(details.customerZipCode, "12730");
    }

    @Test
    public void buyPlanPaysFromBalanceAndIssuesPolicy() {
        signIn("agent", "agent123");
        AceInsuranceActivity activity = openInsuranceCategory();
        // Selecting the product card opens the configuration step.
        tap(card(activity, AceInsuranceProductCard.class).selectButton);
        AceInsuranceConfigurationFragment configuration = (AceInsuranceConfigurationFragment) current(activity);
        // Plan "Plus", main insured only, one month: 25,000.
        child(configuration.benefitsLayout, AceInsurancePlanCard.class, 1).setChecked(true);
        child(configuration.insuredPersonsLayout, AceInsuranceSingleLineConfigurationCard.class, 0).setChecked(true);
        child(configuration.durationsLayout, AceInsuranceSingleLineConfigurationCard.class, 0).setChecked(true);
        // Idling lets the three checked choices enable the next button.
        idle();
        assertTrue(configuration.nextButton.isEnabled());
        tap(configuration.nextButton);

        AceInsuranceCustomerDetailsFragment details = (AceInsuranceCustomerDetailsFragment) current(activity);
        fillMainInsured(details);
        assertTrue(details.confirmButton.isEnabled());
        // A missing customer field blocks the step.
        type(details.customerNationalId, "");
        // The next line restores the field, so the rest of the flow runs with every field filled.
        assertFalse(details.confirmButton.isEnabled());
        type(details.customerNationalId, "3174019876540002");
        tap(details.confirmButton);

        AceInsuranceBeneficiariesFragment beneficiaries = (AceInsuranceBeneficiariesFragment) current(activity);
        // The first beneficiary view comes already added to the container.
        BeneficiaryView beneficiary = (BeneficiaryView) beneficiaries.beneficiariesContainer.getChildAt(0);
        type(beneficiary.beneficiaryName, "Rina Lestari");
        beneficiary.relationshipSpinner.setSelection(1);
        idle();
        tap(beneficiaries.confirmButton);

        AceInsuranceSummaryFragment summary = (AceInsuranceSummaryFragment) current(activity);
        // Confirm waits for the review and both disclaimers.
        tap(summary.reviewedAndVerifiedCheckbox);
        tap(summary.disclaimerOneCheckbox);
        idle();
        // With the review and only the first disclaimer ticked, confirm stays disabled.
        assertFalse(summary.confirmButton.isEnabled());
        tap(summary.disclaimerTwoCheckbox);
        idle();
        // The confirmation dialog is shown as a DialogFragment found below by its tag, not through
        // ShadowDialog.
        tap(summary.confirmButton);
        idle();
        // The agent confirms the verified price in the dialog; no PIN is set, so payment starts.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog)
                ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("PaymentConfirmationDialog")).getDialog();
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        idle();

        // follow returns the PaymentStatusActivity that the payment started.
        PaymentStatusActivity status = follow(activity, PaymentStatusActivity.class);
        // 10% agent commission: the agent pays 22,500.
        assertEquals(1_500_000L - 22_500L, balance());
        assertShowsSale(status, "Asuransi Kecelakaan Diri", 25_000);
        // The issued policy can be renewed.
        AceInsuranceActivity again = openInsuranceCategory();
        // A fresh insurance activity renews 7700002, and reaching configuration shows that the
        // purchase stored a policy under that id.
        renew(again, "7700002");
        assertTrue(current(again) instanceof AceInsuranceConfigurationFragment);
    }

    @Test
    public void renewWithPolicyIdOpensItsPlan() {
        signIn("agent", "agent123");
        AceInsuranceActivity activity = openInsuranceCategory();
        // The products list is the first fragment, before any card is selected.
        assertTrue(current(activity) instanceof AceInsuranceProductsFragment);

        renew(activity, "7700001");
        assertTrue(current(activity) instanceof AceInsuranceConfigurationFragment);
        // The policy's plan (B1, main insured, 12 months) is priced from the product: 165,000.
        assertEquals("165000", activity.priceTextView.getText().toString().replaceAll("[^0-9]", ""));
        // The next step holds the policy's main insured, gender too.
        tap(((AceInsuranceConfigurationFragment) current(activity)).nextButton);
        AceInsuranceCustomerDetailsFragment details = (AceInsuranceCustomerDetailsFragment) current(activity);
        assertEquals("Siti Rahma", details.customerName.getText());
        assertEquals(R.id.radio_female, details.customerGender.getCheckedRadioButtonId());
        // The policy's beneficiary is the insured's child, and the summary says so.
        tap(details.confirmButton);
        AceInsuranceBeneficiariesFragment beneficiaries = (AceInsuranceBeneficiariesFragment) current(activity);
        // The beneficiary comes pre-filled from the policy, with the spinner already set to its
        // relationship.
        assertEquals("Child", ((BeneficiaryView) beneficiaries.beneficiariesContainer.getChildAt(0)).relationshipSpinner.getSelectedItem().toString());
        tap(beneficiaries.confirmButton);
        View summary = current(activity).getView();
        assertEquals("Andi Rahman", ((TextView) summary.findViewById(R.id.ace_summary_beneficiary_name)).getText().toString());
        assertEquals("Child", ((TextView) summary.findViewById(R.id.ace_summary_beneficiary_relationship)).getText().toString());
        // The toolbar's back arrow goes back to the beneficiaries, under their step title.
        tap(backArrow(activity));
        // Back pops exactly one step; the summary is not the current fragment anymore.
        assertTrue(current(activity) instanceof AceInsuranceBeneficiariesFragment);
        assertEquals(activity.getString(R.string.activity_ace_beneficiaries), ShopScreens.toolbarTitle(activity));
    }

    @Test
    public void unknownPolicyIdIsRefused() {
        signIn("agent", "agent123");
        AceInsuranceActivity activity = openInsuranceCategory();
        renew(activity, "7799999");
        // A refused id keeps the products list current and reports the failure in a dialog
        // instead.
        assertTrue(current(activity) instanceof AceInsuranceProductsFragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.ace_activity_policy_for_renewal_not_found),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
