/*
 * Raw Func1 used in registerAsAgent's flatMap. Each registration response is replaced in the
 * stream by a fresh server reload of the user, which is also saved and emitted.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func1;

final class AgentRegistrationReloader implements Func1 {

    private final UserRepository repository;

    private AgentRegistrationReloader(UserRepository repository) {

        this.repository = repository;
    }

    public static Func1 create(UserRepository owner) {
        return new AgentRegistrationReloader(owner);
    }

    @Override
    public Object call(Object registration) {
        // Throws ClassCastException if the upstream emits anything other than an
        // AgentRegistrationResponse.
        return repository.reloadUserAfterAgentRegistration((User.AgentRegistrationResponse) registration);
    }

}
