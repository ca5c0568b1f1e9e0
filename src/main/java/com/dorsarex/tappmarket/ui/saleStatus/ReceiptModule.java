/*
 * Dagger module that builds the receipt builder and the info loader; neither method is scoped, so
 * every injection gets a new instance.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.Module;
import dagger.Provides;

@Module
public class ReceiptModule {

    @Provides
    public ReceiptBuilder provideBuilder() {
        return new ReceiptBuilder();
    }

    @Provides
    public ReceiptInfoLoader provideLoader(TappMarketService service) {

        return new ReceiptInfoLoader(service);

    }
}
