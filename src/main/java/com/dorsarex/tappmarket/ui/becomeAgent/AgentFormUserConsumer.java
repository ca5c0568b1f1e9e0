/*
 * RxJava success callback that casts each emitted value to User and hands it to the bound
 * AgentFormFragment's onUserReceived; a value of any other type raises ClassCastException before
 * the fragment is reached.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import com.dorsarex.tappmarket.models.user.User;


import rx.functions.Action1;

final class AgentFormUserConsumer implements Action1 {
    private final AgentFormFragment fragment;

    private AgentFormUserConsumer(AgentFormFragment agentFormFragment) {
        this.fragment = agentFormFragment;
    }

    public static Action1 create(AgentFormFragment agentFormFragment) {
        return new AgentFormUserConsumer(agentFormFragment);
    }

    @Override // rx.functions.Action1
    public void call(Object user) {
        this.fragment.onUserReceived((User) user);
    }
}
