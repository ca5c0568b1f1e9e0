/*
 * Singleton mapper that ignores its input and emits 2, which the presenter treats as an accepted
 * agent invitation.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Func1;

final class AgentStatusFunc implements Func1 {

    private static final AgentStatusFunc INSTANCE = new AgentStatusFunc();

    private AgentStatusFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return 2;
    }
}
