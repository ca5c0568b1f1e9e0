/*
 * RxJava completion callback that tells the bound AgentFormFragment its request has finished by
 * calling onRequestFinished; it takes no arguments and holds only the fragment reference.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;


import rx.functions.Action0;

final class AgentFormActionCallback implements Action0 {
    private final AgentFormFragment fragment;

    private AgentFormActionCallback(AgentFormFragment agentFormFragment) {
        this.fragment = agentFormFragment;
    }

    public static Action0 create(AgentFormFragment agentFormFragment) {
        return new AgentFormActionCallback(agentFormFragment);
    }

    @Override // rx.functions.Action0
    public void call() {
        this.fragment.onRequestFinished();
    }
}
