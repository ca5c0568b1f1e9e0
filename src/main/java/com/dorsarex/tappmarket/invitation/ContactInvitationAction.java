/*
 * Base for invitation actions addressed to one phone number. It holds the number and uses it to
 * build the server request, while subclasses supply deliver() to decide what happens with the
 * response.
 */
package com.dorsarex.tappmarket.invitation;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.InvitationRequest;
import com.dorsarex.tappmarket.networkinvitation.models.InvitationResponse;

import java.util.Locale;

import rx.Observable;

public abstract class ContactInvitationAction extends InvitationAction {

    private String phone;

    protected ContactInvitationAction(TappMarketService service, AnalyticsTracker tracker, String phone, String referrer) {
        super(service, tracker, referrer);
        this.phone = phone;
    }

    @Override
    protected Observable<InvitationResponse> createInvitation() {
        // The request carries the stored phone, the default locale string (for example en_US) and
        // the fixed type network-invitation.
        return service.createInvitation(new InvitationRequest(phone, Locale.getDefault().toString(), "network-invitation"));
    }
}
