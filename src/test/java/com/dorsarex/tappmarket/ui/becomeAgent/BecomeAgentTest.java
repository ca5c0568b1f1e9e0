/*
 * Checks the upgrade from consumer to agent through BecomeAgentActivity, opened from the home
 * drawer, and the form's refusals of bad phone numbers. register is public and static so other
 * tests can run the whole form. It types the business name, sets the birth date through the fields
 * fragment, picks a region in the picker dialog and taps continue. NAME_ASCENDING runs
 * agentFormRefuses… before consumerBecomes…, so the refusals see a consumer who is not an agent
 * yet.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.deposit.DepositTest;
import com.dorsarex.tappmarket.views.DropDownSpinner;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in keeps its users for the class: the refusals run while the consumer is not an agent yet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BecomeAgentTest extends BackendTest {

    @Test
    public void consumerBecomesAnAgentFromTheDrawer() {
        signIn("consumer", "consumer123");
        BecomeAgentActivity activity = HomeScreen.openFromDrawer(R.id.becomeTappAgent, BecomeAgentActivity.class);
        register(activity);

        // The user repository reflects the upgrade at once: the agent flag, the business name and
        // the picked district.
        assertTrue(app().getUserRepository().getCurrentUser().isAgent());
        assertEquals("Warung Siti", app().getUserRepository().getCurrentUser().businessName);
        assertEquals("Gambir", app().getUserRepository().getCurrentUser().region.region3);
        // On success the activity starts HomeActivity and finishes itself.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agentFormRefusesAPhoneOfNoOperatorOrOfAnotherUser() {
        signIn("consumer", "consumer123");
        BecomeAgentActivity activity = HomeScreen.openFromDrawer(R.id.becomeTappAgent, BecomeAgentActivity.class);
        EditText mobile = activity.findViewById(R.id.edittext_mobile_number);
        // This number matches no operator, so the field-errors dialog lists the mobile-number
        // caption. The message is the header, a newline, then a bullet before the caption.
        mobile.setText("0700123");
        register(activity);
        assertEquals(activity.getString(R.string.fragment_agent_form_field_errors_header) + "\n\u2022 "
                + activity.getString(R.string.fragment_agent_form_mobile_number_caption), DepositTest.dialogMessage());

        // warung-sari's number.
        ShadowDialog.getLatestDialog().cancel();
        mobile.setText("087811112222");
        // Continue is tapped directly, since register already filled every other field.
        tap(activity.findViewById(R.id.continueButton));
        idle();
        assertEquals(activity.getString(R.string.controller_register_user_error_email_address_or_phone_number_reserved),
                DepositTest.dialogMessage());
        // The user is reloaded from the service: the refused request left it a consumer with its
        // original phone.
        User stored = app().getTappMarketService().loadUser().toBlocking().first();
        assertFalse(stored.isAgent());
        assertEquals("6281298765432", stored.phoneNumber);
    }

    /** Fills in the agent form of a signed-in user as "Warung Siti" in Gambir and sends it. */
    public static void register(BecomeAgentActivity activity) {
        AgentFormFragment form = (AgentFormFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The signed-in user's name, phone and email are filled in; the rest is typed or picked.
        ((EditText) activity.findViewById(R.id.edittext_business_name)).setText("Warung Siti");
        // The birth date goes through the fields fragment's date callback, not through a picker
        // dialog.
        form.getFieldsFragment().onDateSelected("dateOfBirth", 1990, 4, 21);
        // Continue waits until every field is filled; the region is still missing here.
        assertFalse(activity.findViewById(R.id.continueButton).isEnabled());
        tap(activity.findViewById(R.id.edittext_region));
        idle();
        // The picker is looked up by tag in the fields fragment's own fragment manager, after the
        // idle lets it show.
        DialogFragment picker = (DialogFragment) form.getFieldsFragment().getFragmentManager().findFragmentByTag("agentRegionPicker");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        // DKI Jakarta, then Jakarta Pusat, then Gambir, from the region database.
        ((DropDownSpinner) dialog.findViewById(R.id.provinceSpinner)).setSelection(0);
        ((DropDownSpinner) dialog.findViewById(R.id.cityRegencySpinner)).setSelection(0);
        ((DropDownSpinner) dialog.findViewById(R.id.districtSpinner)).setSelection(0);
        // The positive button confirms the region and closes the picker.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        // With the region set, every field is filled and continue is enabled.
        assertTrue(activity.findViewById(R.id.continueButton).isEnabled());
        tap(activity.findViewById(R.id.continueButton));
        idle();
    }
}
