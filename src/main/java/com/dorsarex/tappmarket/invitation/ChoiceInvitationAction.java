/*
 * Offers a two-row dialog for inviting someone, and shows it only after the server has returned an
 * invitation. The inherited send() builds a request with an empty phone, and deliver() subscribes
 * to it, puts the invitation id into the dialog title and shows the dialog. handleChoice() then
 * maps the tapped row either to opening SendInvitationsActivity or to running a
 * ShareInvitationAction. If the request fails, a toast is shown instead of the dialog.
 */
package com.dorsarex.tappmarket.invitation;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.SendInvitationsActivity;
import com.dorsarex.tappmarket.networkinvitation.models.InvitationResponse;
import com.dorsarex.tappmarket.ui.BaseActionBarActivity;

import rx.Observable;

public class ChoiceInvitationAction extends ContactInvitationAction {

    /**
     * The empty string becomes the phone in the invitation request, because this action has no
     * specific contact.
     */
    public ChoiceInvitationAction(TappMarketService service, AnalyticsTracker tracker, String referrer) {
        super(service, tracker, "", referrer);
    }

    /**
     * Called from the dialog's list listener, where which is the adapter position, so cases 0 and
     * 1 must follow the order rows are added in deliver(). Example: tapping the second row (index
     * 1) builds a new ShareInvitationAction flagged as an SMS invite, and its send() makes its own
     * server request. Any other index throws.
     */
    void handleChoice(BaseActionBarActivity activityContext, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activityContext.startActivity(new Intent(activityContext, SendInvitationsActivity.class));
                break;
            case 1:
                new ShareInvitationAction(service, tracker, referrer)
                    .setSmsInvite(true)
                    .setChooserTitle(activityContext.getString(R.string.activity_network_invitation_share_app))
                    .send(activityContext);
                break;
            default:
                throw new IllegalStateException("Unsupported button press received");
        }
    }

    @Override
    protected void deliver(BaseActionBarActivity activityContext, Observable<InvitationResponse> observable) {
        // Rows are inflated from the choice layout, and each string is placed into the text view
        // with the given id.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
            activityContext,
            R.layout.layout_network_invitation_method_choice,
            R.id.layout_network_invitation_method_choice_text) {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return super.getView(position, convertView, parent);
            }
        };

        // The order of these adds sets the indices handleChoice() switches on: the first row is 0
        // and the second is 1.
        arrayAdapter.add(activityContext.getString(R.string.fragment_setup_invite_inviteBySms));
        arrayAdapter.add(activityContext.getString(R.string.fragment_setup_invite_inviteByShare));

        // The builder is prepared before the request completes but shown only in the success
        // callback, which replaces this title once the invitation id is known.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activityContext)
            .setTitle(R.string.fragment_setup_invite_networkInviteExplanation)
            .setAdapter(arrayAdapter, (dialog, which) -> handleChoice(activityContext, dialog, which))
            .setCancelable(true);

        observable
            .compose(activityContext.lifecycleTransformer())
            .subscribe(invitationResponse -> {
                // The title is the explanation text, then a tab, then the invitation id wrapped in
                // a font tag colored with the accent color; the string is parsed as HTML below.
                String text = activityContext.getString(R.string.fragment_setup_invite_networkInviteExplanation) +
                    "\t <font color='" + ContextCompat.getColor(activityContext, R.color.accent_color) +
                    "'>" + invitationResponse.invitationId +
                    "</font>";

                // The two-argument Html.fromHtml exists from API 24; older releases only have the
                // one-argument form.
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    alertDialog.setTitle(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    alertDialog.setTitle(Html.fromHtml(text));
                }

                alertDialog.show();
            }, error -> {
                String message;

                // For an ApiException the message is resolved from the exception; anything else
                // uses a generic string. Either is inserted into the failure text and shown as a
                // short toast.
                if (error instanceof ApiException) {
                    message = ErrorMessageResolver.getMessage(activityContext.getResources(), (ApiException)error);
                } else {
                    message = activityContext.getResources().getString(R.string.generic_error_wtf);
                }

                Toast.makeText(activityContext,
                        activityContext.getResources().getString(R.string.activity_network_invitation_failed, message),
                        Toast.LENGTH_SHORT).show();
            });
    }
}
