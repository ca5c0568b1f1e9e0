/*
 * Supplies the fast-buy presenter built from the network service and the user repository. The
 * provider factory calls it once for each get.
 */
package com.dorsarex.tappmarket.ui.products.fastbuy;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

class FastBuyModule {

    FastBuyContract.Presenter providePresenter(TappMarketService service, UserRepository appService) {
        return new FastBuyPresenter(service, appService);
    }
}
