/*
 * Sets the presenter field of a ConsumerOrdersFragment from a provider. The component calls it
 * from inject during the fragment's onInitialize.
 */
package com.dorsarex.tappmarket.ui.purchases;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PurchaseHistoryFragment_MembersInjector implements MembersInjector<ConsumerOrdersFragment> {
    private final Provider<PurchaseHistoryPresenter> presenterProvider;


    public PurchaseHistoryFragment_MembersInjector(Provider<PurchaseHistoryPresenter> presenterProvider) {    
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ConsumerOrdersFragment> create(Provider<PurchaseHistoryPresenter> presenterProvider) {
        return new PurchaseHistoryFragment_MembersInjector(presenterProvider);
    }

  
    @Override
    public void injectMembers(ConsumerOrdersFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a new value from the provider, so injecting the same fragment twice
        // replaces its presenter.
        instance.presenter = presenterProvider.get();
    }

}
