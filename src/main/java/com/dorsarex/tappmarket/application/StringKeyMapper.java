/*
 * Captures one AppConfig.SignInResult. As an RxJava Func1, it passes that result with each
 * incoming String to the static AppConfig.findResult and returns the lookup's result.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

final class StringKeyMapper implements Func1 {
    private final AppConfig.SignInResult key;

    private StringKeyMapper(AppConfig.SignInResult key) {
        this.key = key;
    }

    public static Func1 create(AppConfig.SignInResult key) {
        return new StringKeyMapper(key);
    }

    @Override
    public Object call(Object email) {
        return AppConfig.findResult(key, (String) email);
    }
}
