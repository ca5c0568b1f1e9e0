/*
 * RxJava callback that casts each emitted value to Spanned and passes it to the bound
 * SignInMethodFragment's showInstructionText, holding only that fragment reference; a non-Spanned
 * value fails with ClassCastException.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import android.text.Spanned;


import rx.functions.Action1;

final class SignInMethodSpannedConsumer implements Action1 {
    private final SignInMethodFragment fragment;

    private SignInMethodSpannedConsumer(SignInMethodFragment signInMethodFragment) {
        this.fragment = signInMethodFragment;
    }

    public static Action1 create(SignInMethodFragment signInMethodFragment) {
        return new SignInMethodSpannedConsumer(signInMethodFragment);
    }

    @Override // rx.functions.Action1
    public void call(Object text) {
        this.fragment.showInstructionText((Spanned) text);
    }
}
