/*
 * Creates an invitation on the server and hands its text to the system share chooser. send()
 * builds a request whose type depends on smsInvite, and deliver() subscribes to it. On success it
 * records the share and launches the chooser; on error it shows a toast. setChooserTitle() and
 * setSmsInvite() return this so they can be chained, and they must run before send() to affect the
 * request or the chooser.
 */
package com.dorsarex.tappmarket.invitation;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.InvitationRequest;
import com.dorsarex.tappmarket.networkinvitation.models.InvitationResponse;
import com.dorsarex.tappmarket.ui.BaseActionBarActivity;

import java.util.Locale;

import rx.Observable;

public class ShareInvitationAction extends InvitationAction {
    /**
     * Title for the chooser; stays null unless setChooserTitle() is called.
     */
    private String chooserTitle;
    private boolean smsInvite = false;

    public ShareInvitationAction(TappMarketService service, AnalyticsTracker tracker, String referrer) {
        super(service, tracker, referrer);
    }

    @TargetApi(21)
    private static void addNewDocumentFlag(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    }

    @TargetApi(22)
    private static void putReferrerName(Intent shareIntent, String referrer) {
        shareIntent.putExtra(Intent.EXTRA_REFERRER_NAME, referrer);
    }

    /**
     * Builds an ACTION_SEND text/plain intent with the invitation subject and text, the referrer
     * under the platform referrer extras and a custom inviter_display_name extra, then starts it
     * through a chooser.
     */
    private static void startShare(BaseActionBarActivity activityContext, InvitationResponse response,
            String referrerDisplayName, String chooserTitle) {
        Intent shareIntent = new Intent();

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, response.title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, response.plainTextInvitation);

        // EXTRA_REFERRER_NAME is added on API 22 and up and EXTRA_REFERRER on API 17 and up, so on
        // API 19, for example, only EXTRA_REFERRER is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            putReferrerName(shareIntent, referrerDisplayName);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            putReferrer(shareIntent, referrerDisplayName);
        }

        String phone = response.inviteePhone;

        // Only a non-empty invitee phone is added, stored under the ACTION_SENDTO constant string
        // as the extra key.
        if (phone.length() > 0) {
            shareIntent.putExtra(Intent.ACTION_SENDTO, phone);
        }

        shareIntent.setType("text/plain");
        shareIntent.putExtra("inviter_display_name", referrerDisplayName);

        // From API 21 the shared content opens as a new document task; earlier releases instead
        // mark it to be cleared when the task is reset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            addNewDocumentFlag(shareIntent);
        } else {
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }

        activityContext.startActivity(Intent.createChooser(shareIntent, chooserTitle));
    }

    @TargetApi(17)
    private static void putReferrer(Intent shareIntent, String referrer) {
        shareIntent.putExtra(Intent.EXTRA_REFERRER, referrer);
    }

    public ShareInvitationAction setChooserTitle(String chooserTitle) {
        this.chooserTitle = chooserTitle;
        return this;
    }

    ShareInvitationAction setSmsInvite(boolean smsInvite) {
        this.smsInvite = smsInvite;
        return this;
    }

    @Override
    protected Observable<InvitationResponse> createInvitation() {
        // The request carries no phone and the default locale. Its type is network-invitation when
        // smsInvite is set, as it is from the choice dialog, and share otherwise.
        return service.createInvitation(new InvitationRequest(
                "",
                Locale.getDefault().toString(),
                smsInvite ? "network-invitation" : "share"));
    }

    /**
     * The share is recorded with the smsInvite flag before the chooser starts.
     */
    void onResponse(BaseActionBarActivity activityContext, InvitationResponse response) {
        tracker.pushShared(smsInvite);
        startShare(activityContext, response, referrer, chooserTitle);
    }

    @Override
    protected void deliver(BaseActionBarActivity activityContext, Observable<InvitationResponse> observable) {
        observable
            .compose(activityContext.lifecycleTransformer())
            .subscribe(invitationResponse -> {
                onResponse(activityContext, invitationResponse);
            }, error -> {
                String message;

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
