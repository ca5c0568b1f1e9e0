package com.dorsarex.tappmarket.agentHome;

/**
 * Sets the fragment's presenter field from the provider.
 */
public final class AgentHomeFragmentMembersInjector implements a.a_2<AgentHomeFragment> {

    private final javax.a.a_2<AgentHomePresenter> presenterProvider;

    public AgentHomeFragmentMembersInjector(javax.a.a_2<AgentHomePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a.a_2<AgentHomeFragment> create(javax.a.a_2<AgentHomePresenter> presenterProvider) {
        return new AgentHomeFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void a(AgentHomeFragment instance) {
        // Injection into null is refused at once rather than failing later on field access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.b();
    }
}
