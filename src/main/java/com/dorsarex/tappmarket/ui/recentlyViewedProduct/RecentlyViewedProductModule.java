/*
 * Supplies a new loader around the given service on each call; caching happens in the component,
 * not here.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import com.dorsarex.tappmarket.network.TappMarketService;

public class RecentlyViewedProductModule {
    public RecentlyViewedProductLoader provideLoader(TappMarketService service) {
        return new RecentlyViewedProductLoader(service);
    }
}
