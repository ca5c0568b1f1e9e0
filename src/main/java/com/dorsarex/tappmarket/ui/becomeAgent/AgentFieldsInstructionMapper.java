/*
 * RxJava mapping function bound to one AgentFieldsFragment: each SupportInstruction is converted
 * by that fragment's toInstructionText and the result is emitted downstream.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import com.dorsarex.tappmarket.models.support.SupportInstruction;


import rx.functions.Func1;

final class AgentFieldsInstructionMapper implements Func1 {
    private final AgentFieldsFragment fragment;

    private AgentFieldsInstructionMapper(AgentFieldsFragment agentFieldsFragment) {
        this.fragment = agentFieldsFragment;
    }

    public static Func1 create(AgentFieldsFragment agentFieldsFragment) {
        return new AgentFieldsInstructionMapper(agentFieldsFragment);
    }

    @Override // rx.functions.Func1
    public Object call(Object instruction) {
        return this.fragment.toInstructionText((SupportInstruction) instruction);
    }
}
