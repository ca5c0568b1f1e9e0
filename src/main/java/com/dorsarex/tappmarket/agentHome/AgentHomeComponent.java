/*
 * Injection contract that sets an AgentHomeFragment's presenter.
 */
package com.dorsarex.tappmarket.agentHome;

public interface AgentHomeComponent {
    void inject(AgentHomeFragment agentHomeFragment);
}
