/*
 * Singleton mapper that ignores its input and emits a pair of a null user and status code 2, which
 * the presenter reads as an accepted invitation.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange;

import rx.functions.Func1;

final class AgentPairFunc implements Func1 {

    private static final AgentPairFunc INSTANCE = new AgentPairFunc();

    private AgentPairFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return new DateRange.DatePair<>(null,2);
    }
}
