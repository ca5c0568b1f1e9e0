/*
 * Contract the component implements to set a fragment's injected loader.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

public interface RecentlyViewedProductInjector {
    void inject(RecentlyViewedProductFragment fragment);
}
