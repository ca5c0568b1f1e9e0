/*
 * Creates an invitation for one phone number and opens an SMS app prefilled with the invitation
 * text. deliver() subscribes to the server request, and on success sendSms() records the
 * invitation with the tracker and starts an smsto intent. Request errors become a toast, and the
 * fallback supplied by the caller runs when launching the SMS intent throws.
 */
package com.dorsarex.tappmarket.invitation;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.InvitationResponse;
import com.dorsarex.tappmarket.ui.BaseActionBarActivity;

import rx.Observable;

public class SmsInvitationAction extends ContactInvitationAction {
    /**
     * Runs in place of the SMS launch whenever building or starting the intent throws.
     */
    private Runnable fallback;

    public SmsInvitationAction(TappMarketService service, AnalyticsTracker tracker, String phone, String referrer, Runnable fallback) {
        super(service, tracker, phone, referrer);
        this.fallback = fallback;
    }

    void sendSms(BaseActionBarActivity activityContext, InvitationResponse response) {
        // Tracking happens first, so the invitation is recorded even if no SMS app is found or the
        // launch fails.
        tracker.pushCreateNetworkInvitation(response);

        try {
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
            // The number comes from the server response, not from the stored phone, and the body
            // goes in the sms_body extra. Example: an inviteePhone of 5551234 gives the URI
            // smsto:5551234.
            smsIntent.setData(Uri.parse("smsto:" + response.inviteePhone));
            smsIntent.putExtra("sms_body", response.plainTextInvitation);

            // resolveActivity returns null when no installed app handles the intent; in that case
            // a toast is shown and the fallback does not run.
            if (smsIntent.resolveActivity(activityContext.getPackageManager()) != null) {
                activityContext.startActivity(smsIntent);
            } else {
                Toast.makeText(activityContext, R.string.error_no_apps_to_handle_intent, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            fallback.run();
        }
    }

    @Override
    protected void deliver(BaseActionBarActivity activityContext, Observable<InvitationResponse> observable) {
        observable
            .compose(activityContext.lifecycleTransformer())
            .subscribe(invitationResponse -> {
                sendSms(activityContext, invitationResponse);
            }, error -> {
                String message;

                // Errors are handled as in the other actions: a resolved message for ApiException,
                // generic text otherwise, shown in a short toast.
                if (error instanceof ApiException) {
                    message = ErrorMessageResolver.getMessage(activityContext.getResources(), (ApiException) error);
                } else {
                    message = activityContext.getResources().getString(R.string.generic_error_wtf);
                }

                Toast.makeText(activityContext,
                    activityContext.getResources().getString(R.string.activity_network_invitation_failed, message),
                    Toast.LENGTH_SHORT).show();
            });
    }
}
