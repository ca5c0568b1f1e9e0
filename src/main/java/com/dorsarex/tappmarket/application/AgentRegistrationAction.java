/*
 * Raw Action1 meant for doOnNext: it casts each emitted item to an agent registration response and
 * has the repository store its token. Any other item type throws ClassCastException.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

/**
 * doOnNext step that stores the session token of the agent registration response.
 */
final class AgentRegistrationAction implements Action1 {

    private final UserRepository repository;

    private AgentRegistrationAction(UserRepository repository) {
        this.repository = repository;
    }

    public static Action1 create(UserRepository owner) {
        return new AgentRegistrationAction(owner);
    }

    @Override
    public void call(Object registration) {
        repository.storeAgentToken((User.AgentRegistrationResponse) registration);
    }
}
