package com.dorsarex.tappmarket.ui.aceInsurance;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.testing.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J20: the insurance category opens AceInsuranceActivity, which lists plans and renews policies. */
public class AceInsuranceTest extends BackendTest {

    private AceInsuranceActivity openInsuranceCategory() {
        ProductCategory category = app().getTappMarketService().loadProductCategoryById(50).toBlocking().single();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AceInsuranceActivity.class);
        intent.putExtra("RESOURCE", category);
        AceInsuranceActivity activity = Robolectric.buildActivity(AceInsuranceActivity.class, intent).setup().get();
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
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (type.isInstance(list.getChildAt(i))) {
                return type.cast(list.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the products list");
    }

    private static void renew(AceInsuranceActivity activity, String policyId) {
        AceInsuranceProductRenewalCard renewal = card(activity, AceInsuranceProductRenewalCard.class);
        renewal.policyIdInputLayout.getEditText().setText(policyId);
        idle();
        renewal.selectButton.performClick();
        idle();
    }

    @Test
    public void renewWithPolicyIdOpensItsPlan() {
        signIn("agent", "agent123");
        AceInsuranceActivity activity = openInsuranceCategory();
        assertTrue(current(activity) instanceof AceInsuranceProductsFragment);

        renew(activity, "7700001");
        assertTrue(current(activity) instanceof AceInsuranceConfigurationFragment);
        // The policy's plan (B1, main insured, 12 months) is priced from the product: 165,000.
        assertEquals("165000", activity.priceTextView.getText().toString().replaceAll("[^0-9]", ""));
    }

    @Test
    public void unknownPolicyIdIsRefused() {
        signIn("agent", "agent123");
        AceInsuranceActivity activity = openInsuranceCategory();
        renew(activity, "7799999");
        assertTrue(current(activity) instanceof AceInsuranceProductsFragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.ace_activity_policy_for_renewal_not_found),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
