/*
 * Injects a ShippableProductFragment's two fields from providers captured at construction.
 * injectMembers() rejects null, then sets basketAdder from the tracker provider and shoppingBasket
 * from the basket provider.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShippableProductFragmentMembersInjectorFactory implements MembersInjector<ShippableProductFragment>{
    private final Provider<AnalyticsTracker> trackerProvider;
    private final Provider<ShoppingBasket> basketProvider;

    public ShippableProductFragmentMembersInjectorFactory(Provider<AnalyticsTracker> trackerProvider, Provider<ShoppingBasket> basketProvider){
        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // later, at the get() call in injectMembers().
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert basketProvider != null;
        this.basketProvider = basketProvider;
    }

    public static MembersInjector<ShippableProductFragment> create(Provider<AnalyticsTracker> trackerProvider, Provider<ShoppingBasket> basketProvider){
        return new ShippableProductFragmentMembersInjectorFactory(trackerProvider, basketProvider);
    }

    @Override public void injectMembers(ShippableProductFragment instance){
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }else{
            // basketAdder is filled from the tracker provider, so its field type must accept an
            // AnalyticsTracker.
            instance.basketAdder = this.trackerProvider.get();
            instance.shoppingBasket = this.basketProvider.get();
        }
    }
}
