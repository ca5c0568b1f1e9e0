/*
 * Captures an email String. As an RxJava Func1, it passes that email with each incoming
 * UserExistenceStatus to the static AppConfig.checkUserExistence and returns the result; other
 * input types fail the cast.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.signIn.UserExistenceStatus;

import rx.functions.Func1;

final class UserExistenceMapper implements Func1 {
    private final String email;

    private UserExistenceMapper(String email) {
        this.email = email;
    }

    public static Func1 create(String email) {
        return new UserExistenceMapper(email);
    }

    @Override
    public Object call(Object status) {
        return AppConfig.checkUserExistence(email, (UserExistenceStatus) status);
    }
}
