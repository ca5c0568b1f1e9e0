/*
 * RxJava callback that casts each emitted value to Spanned and passes it to the bound
 * AgentFieldsFragment's showInstructionText, holding only that fragment reference; a non-Spanned
 * value fails with ClassCastException.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import android.text.Spanned;


import rx.functions.Action1;

final class AgentFieldsSpannedConsumer implements Action1 {
    private final AgentFieldsFragment fragment;

    private AgentFieldsSpannedConsumer(AgentFieldsFragment agentFieldsFragment) {
        this.fragment = agentFieldsFragment;
    }

    public static Action1 create(AgentFieldsFragment agentFieldsFragment) {
        return new AgentFieldsSpannedConsumer(agentFieldsFragment);
    }

    @Override // rx.functions.Action1
    public void call(Object text) {
        this.fragment.showInstructionText((Spanned) text);
    }
}
