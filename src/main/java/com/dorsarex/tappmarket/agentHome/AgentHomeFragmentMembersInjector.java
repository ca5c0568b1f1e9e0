/*
 * Sets an AgentHomeFragment's presenter from a provider; the component calls injectMembers from
 * inject.
 */
package com.dorsarex.tappmarket.agentHome;

public final class AgentHomeFragmentMembersInjector implements dagger.MembersInjector<AgentHomeFragment> {

    private final javax.inject.Provider<AgentHomePresenter> presenterProvider;

    public AgentHomeFragmentMembersInjector(javax.inject.Provider<AgentHomePresenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later in
        // injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<AgentHomeFragment> create(javax.inject.Provider<AgentHomePresenter> presenterProvider) {
        return new AgentHomeFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AgentHomeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Reads the provider on each call; whether the presenter is shared depends on that
        // provider.
        instance.presenter = presenterProvider.get();
    }
}
