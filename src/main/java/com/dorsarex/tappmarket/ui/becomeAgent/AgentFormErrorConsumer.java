/*
 * RxJava error callback bound to one AgentFormFragment: each emitted error is cast to Throwable
 * and passed to onRequestError, so a non-Throwable value would fail the cast with
 * ClassCastException.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;


import rx.functions.Action1;

final class AgentFormErrorConsumer implements Action1 {
    private final AgentFormFragment fragment;

    private AgentFormErrorConsumer(AgentFormFragment agentFormFragment) {
        this.fragment = agentFormFragment;
    }

    public static Action1 create(AgentFormFragment agentFormFragment) {
        return new AgentFormErrorConsumer(agentFormFragment);
    }

    @Override // rx.functions.Action1
    public void call(Object error) {
        this.fragment.onRequestError((Throwable) error);
    }
}
