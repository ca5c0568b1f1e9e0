/*
 * Common shape for sending an invitation: a subclass creates the server request as an Observable
 * and then delivers it to the UI. Callers use send(), which runs these two steps in that order.
 * The constructor fills the shared service, tracker and referrer fields for subclasses to use.
 */
package com.dorsarex.tappmarket.invitation;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.InvitationResponse;
import com.dorsarex.tappmarket.ui.BaseActionBarActivity;

import rx.Observable;

abstract class InvitationAction {
    protected String referrer;
    protected AnalyticsTracker tracker;
    protected TappMarketService service;

    InvitationAction(TappMarketService service, AnalyticsTracker tracker, String referrer) {
        this.service = service;
        this.tracker = tracker;
        this.referrer = referrer;
    }

    protected abstract Observable<InvitationResponse> createInvitation();

    protected abstract void deliver(BaseActionBarActivity activity, Observable<InvitationResponse> invitationResponseObservable);

    /**
     * The observable from createInvitation() goes straight to deliver(), which subscribes to it
     * and so handles both results and errors.
     */
    public void send(BaseActionBarActivity activityContext) {
        deliver(activityContext, createInvitation());
    }
}
