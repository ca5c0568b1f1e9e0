/*
 * Sends a support issue of one of three kinds through SupportRepository and tracks the outcome in
 * a small state machine, so a view that attaches late still sees the right screen. The Rx
 * callbacks move the state from SENDING to SENT or FAILED and update the view only while one is
 * attached; attachView replays that state. detachView keeps the request running, while dispose
 * also cancels it.
 */
package com.dorsarex.tappmarket.ui.support;

import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.models.support.CreateSupportIssueRequest;
import com.dorsarex.tappmarket.models.support.CreateSupportIssueRequestFactory;

import rx.subscriptions.CompositeSubscription;

class SupportPresenter {
    private SendState state;
    private SupportPresenterView view;
    /**
     * Set only on success; attachView shows it while the state is SENT.
     */
    private SupportIssue issue;

    private SupportRepository service;
    /**
     * Holds every request subscription so that dispose can clear them all.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    SupportPresenter(SupportRepository supportService) {
        this.service = supportService;
        this.state = SendState.INIT;
    }

    /**
     * doOnSubscribe runs onSending before the request starts, so the view shows progress first.
     * The subscription is kept so dispose can cancel it.
     */
    private void sendRequest(CreateSupportIssueRequest request) {
        subscriptions.add(service
                .createSupportIssueAsync(request)
                .doOnSubscribe(SupportPresenterSendingAction.create(this))
                .subscribe(SupportPresenterSentAction.create(this), SupportPresenterFailedAction.create(this)));
    }

    public void attachView(final SupportPresenterView view) {
        this.view = view;

        // INIT does nothing. SENDING shows the sending progress again and SENT shows the stored issue.
        switch (state) {
            case SENDING:
                view.showSending();
                break;
            case SENT:
                view.showIssue(issue);
                break;
            case FAILED:
                view.showSendFailed();
                // A failure is shown only once: after the return to INIT, the next attach shows
                // nothing until a new send starts.
                state = SendState.INIT;
                break;
        }
    }

    public void detachView() {
        this.view = null;
    }

    public void dispose() {
        this.view = null;
        this.subscriptions.clear();
    }

    void sendNewIdeaIssue(String message) {
        sendRequest(CreateSupportIssueRequestFactory.createNewIdeaIssue(message));
    }

    void sendOtherIssue(String message) {
        sendRequest(CreateSupportIssueRequestFactory.createOtherIssue(message));
    }

    void sendErrorIssue(String message) {
        sendRequest(CreateSupportIssueRequestFactory.createErrorIssue(message));
    }

    void onSending() {
        state = SendState.SENDING;

        if (view != null) {
            view.showSending();
        }
    }

    void onIssueSent(SupportIssue createdIssue) {
        issue = createdIssue;
        state = SendState.SENT;

        if (view != null) {
            view.showIssue(createdIssue);
        }
    }

    void onSendFailed(Throwable e) {
        state = SendState.FAILED;

        if (view != null) {
            view.showSendFailed();
        }
    }

    private enum SendState {
        INIT, SENDING, SENT, FAILED
    }
}
