/*
 * Side-effect Action1 used by acceptInvitation's doOnNext. It passes the invitation token to
 * storeTokenForUser, which reports it to the analytics tracker, and leaves the stream unchanged.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Action1;

final class InvitationAcceptedAction implements Action1 {

    private final UserRepository repository;
    /**
     * Captured when the action is created, so the reported value is the token that was sent, not
     * anything read from the response.
     */
    private final String token;

    private InvitationAcceptedAction(UserRepository repository, String token) {
        this.repository = repository;
        this.token = token;
    }

    public static Action1 create(UserRepository owner, String token) {
        return new InvitationAcceptedAction(owner, token);
    }

    @Override
    public void call(Object ignored) {
        repository.storeTokenForUser(token, (Void) ignored);
    }

}
