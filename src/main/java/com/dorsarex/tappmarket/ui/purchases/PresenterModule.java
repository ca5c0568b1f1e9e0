/*
 * Supplies PurchaseHistoryPresenter instances, building a new one around the given service on each
 * call.
 */
package com.dorsarex.tappmarket.ui.purchases;

import com.dorsarex.tappmarket.network.TappMarketService;

public class PresenterModule {

    public final PurchaseHistoryPresenter providePresenter(TappMarketService service) {
        return new PurchaseHistoryPresenter(service);
    }
}
