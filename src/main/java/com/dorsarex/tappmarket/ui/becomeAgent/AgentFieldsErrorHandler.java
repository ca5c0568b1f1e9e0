/*
 * Stateless RxJava error callback that casts each received item to Throwable and hands it to
 * AgentFieldsFragment's static logInstructionError; one eagerly created instance serves every
 * caller.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;


import rx.functions.Action1;

final class AgentFieldsErrorHandler implements Action1 {
    private static final AgentFieldsErrorHandler instance = new AgentFieldsErrorHandler();

    private AgentFieldsErrorHandler() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override // rx.functions.Action1
    public void call(Object error) {
        AgentFieldsFragment.logInstructionError((Throwable) error);
    }
}
