/*
 * Supplies SalesSummaryLoader instances; each call builds a new loader around the given service.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import com.dorsarex.tappmarket.network.TappMarketService;

public class SalesSummaryModule {

    public final SalesSummaryLoader provideSalesSummaryLoader(TappMarketService service) {
        return new SalesSummaryLoader(service);
    }
}
