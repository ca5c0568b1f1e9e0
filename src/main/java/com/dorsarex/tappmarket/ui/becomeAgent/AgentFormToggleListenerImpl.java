/*
 * Adapts AgentFieldsFragment's ToggleListener to AgentFormFragment by relaying each new boolean
 * value unchanged to onToggleChanged, so the fields fragment reports toggles through its own
 * interface rather than calling the form fragment directly.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;


final class AgentFormToggleListenerImpl implements AgentFieldsFragment.ToggleListener {
    private final AgentFormFragment fragment;

    private AgentFormToggleListenerImpl(AgentFormFragment agentFormFragment) {
        this.fragment = agentFormFragment;
    }

    public static AgentFieldsFragment.ToggleListener create(AgentFormFragment agentFormFragment) {
        return new AgentFormToggleListenerImpl(agentFormFragment);
    }

    @Override // com.dorsarex.tappmarket.ui.becomeAgent.AgentFieldsFragment.ToggleListener
    public void onValueChanged(boolean z) {
        this.fragment.onToggleChanged(z);
    }
}
