/*
 * RxJava mapping function bound to one SignInMethodFragment: each SupportInstruction is converted
 * by that fragment's toInstructionText and the result is emitted downstream. Inputs of another
 * type fail the cast with ClassCastException.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import com.dorsarex.tappmarket.models.support.SupportInstruction;


import rx.functions.Func1;

final class SignInMethodInstructionMapper implements Func1 {
    private final SignInMethodFragment fragment;

    private SignInMethodInstructionMapper(SignInMethodFragment signInMethodFragment) {
        this.fragment = signInMethodFragment;
    }

    public static Func1 create(SignInMethodFragment signInMethodFragment) {
        return new SignInMethodInstructionMapper(signInMethodFragment);
    }

    @Override // rx.functions.Func1
    public Object call(Object instruction) {
        return this.fragment.toInstructionText((SupportInstruction) instruction);
    }
}
