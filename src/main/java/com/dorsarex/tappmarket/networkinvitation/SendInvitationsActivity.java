/*
 * Lets a user invite contacts by typing a phone number or by picking from a contacts fragment.
 * Both paths go through sendInvitation, which runs an SMS invitation action with the service, the
 * analytics tracker and a fallback runnable. onCreate adds the phone field to the app bar and the
 * contacts fragment to the container. onResume then gives that fragment the invite action and the
 * search field.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.invitation.SmsInvitationAction;
import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.BaseFullScreenDialogActivity;

/**
 * Activity for sending invitations.
 *
 */
public class SendInvitationsActivity extends BaseFullScreenDialogActivity {

    private EditText phoneNumberField;

    /**
     * Holds the analytics tracker from the app component; it and service are set in onCreate
     * before any invitation can be sent.
     */
    private AnalyticsTracker component;

    private TappMarketService service;

    /**
     * Gives the inflated view small-spacing margins on the sides and bottom and none on top. The
     * enter-always scroll flag lets the view scroll back in as soon as the user scrolls up. The
     * cast requires the view to have been inflated with the AppBarLayout as parent.
     */
    private void addInvitationView(AppBarLayout appBarLayout, View invitationView) {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) invitationView.getLayoutParams();
        int sideMargins = getResources().getDimensionPixelSize(R.dimen.spacing_small);
        layoutParams.setMargins(sideMargins, 0, sideMargins, sideMargins);
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        invitationView.setLayoutParams(layoutParams);
        appBarLayout.addView(invitationView);
    }

    /**
     * Builds a new invitation action per send; the runnable is handed to that action to run as its
     * fallback.
     */
    private void sendInvitation(String phoneNumber, String name, Runnable runnable) {
        new SmsInvitationAction(service, component, phoneNumber, name, runnable).send(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.networkinvitation.SendInvitationsActivity");
        super.onCreate(savedInstanceState);
        service = getAppComponent().getTappMarketService();
        component = getAppComponent().getAnalyticsTracker();

        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        // Inflating with the app bar as root but not attaching gives the view AppBarLayout layout
        // params, which addInvitationView casts and changes before adding the view.
        final View invitationView = getLayoutInflater().inflate(R.layout.layout_invitation_phone_number, appBarLayout, false);
        addInvitationView(appBarLayout, invitationView);
        phoneNumberField = (EditText) invitationView.findViewById(R.id.searchOrPhoneNumber);
        final Button inviteButton = (Button) invitationView.findViewById(R.id.inviteButtonNextToEditText);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        android.support.v4.view.ViewCompat.setElevation(toolbar, 0.f);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new ContactsFragment())
                    .commit();
        }

        // The button starts disabled and is re-enabled on each text change only while the text
        // passes phone number validation.
        inviteButton.setEnabled(false);
        phoneNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inviteButton.setEnabled(PhoneNumberValidation.isValidPhoneNumber(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        inviteButton.setOnClickListener(SendClickListener.create(this, phoneNumberField));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_full_screen_dialog_without_scrollview;
    }

    /**
     * A typed number has no contact name, so the number also serves as the name. The field is
     * cleared right after sending starts.
     */
    void onInviteClicked(EditText searchOrPhoneNumberField, View view) {
        String phoneNumber = searchOrPhoneNumberField.getText().toString();
        sendInvitation(phoneNumber, phoneNumber, SendMessageRunnable.create(this, phoneNumber));
        searchOrPhoneNumberField.setText("");
    }

    void sendToTarget(NetworkContact targetContact, Runnable sendSmsFallback) {
        sendInvitation(targetContact.phoneNumber, targetContact.name, sendSmsFallback);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.networkinvitation.SendInvitationsActivity");
        super.onResume();
        // Finds the fragment added in onCreate; the cast and the calls assume it is present in the
        // container. The invite action and the search field are set again on every resume.
        ContactsFragment selectContactsFragment
                = (ContactsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        selectContactsFragment.setInviteAction(SendInviteAction.create(this));
        if (phoneNumberField != null) {
            selectContactsFragment.setSearchField(phoneNumberField);
        }
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.networkinvitation.SendInvitationsActivity");
        super.onStart();
    }

    @Override
    public void reload() { }

    void showExternalAppFailure(String phoneNumber) {
        // The phone number is shown both as a prefix and as the format argument of the string
        // resource.
        Toast.makeText(this, phoneNumber + " " + getString(R.string.fragment_select_contacts_external_app_did_not_send_invite, phoneNumber), Toast.LENGTH_SHORT).show();
    }
}
