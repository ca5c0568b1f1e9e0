/*
 * Success handler for loading a support issue after a support-message push. It passes the loaded
 * issue to the service, which shows its notification unless that support chat is already in
 * progress.
 */
package com.dorsarex.tappmarket.push;

import com.dorsarex.tappmarket.chat.models.SupportIssue;

import rx.functions.Action1;

final class SupportIssueAction implements Action1<SupportIssue> {

    private final GcmPushListenerService service;

    private SupportIssueAction(GcmPushListenerService service) {
        this.service = service;
    }

    static Action1 create(GcmPushListenerService service) {
        return new SupportIssueAction(service);
    }

    @Override
    public void call(SupportIssue supportIssue) {
        service.showSupportIssueNotification(supportIssue);
    }
}
