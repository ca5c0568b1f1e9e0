/*
 * Wraps UserRepository.saveUser as an RxJava Action1, so a stream of users hands each item to the
 * repository as a side step without changing the stream.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

/**
 * doOnNext step that caches each loaded user and sends it to the repository's subscribers.
 */
final class UserSaveAction implements Action1<User> {

    private final UserRepository repository;

    private UserSaveAction(UserRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns the Action1 type, so callers never depend on this class.
     */
    public static Action1<User> create(UserRepository owner) {
        return new UserSaveAction(owner);
    }

    @Override
    public void call(User user) {
        repository.saveUser(user);
    }
}
