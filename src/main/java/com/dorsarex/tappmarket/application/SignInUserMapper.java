/*
 * Captures one SignInResponse at creation. As an RxJava Func1, it combines that response with each
 * User it receives by calling the static AppConfig.attachUser, and returns that method's result.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.signIn.SignInResponse;
import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func1;

final class SignInUserMapper implements Func1 {
    private final SignInResponse response;

    private SignInUserMapper(SignInResponse response) {
        this.response = response;
    }

    public static Func1 create(SignInResponse response) {
        return new SignInUserMapper(response);
    }

    @Override
    public Object call(Object user) {
        return AppConfig.attachUser(response, (User) user);
    }
}
