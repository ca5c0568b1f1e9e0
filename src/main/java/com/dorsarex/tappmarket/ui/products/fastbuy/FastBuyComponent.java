/*
 * Injection entry point whose inject fills a FastBuySellProductFragment's presenter.
 */
package com.dorsarex.tappmarket.ui.products.fastbuy;

public interface FastBuyComponent {
    void inject(FastBuySellProductFragment fastBuySellProductFragment);
}
