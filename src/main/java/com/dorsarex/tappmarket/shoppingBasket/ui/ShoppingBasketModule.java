/*
 * Builds the basket screen's data loader and order status presenter from the dependencies the
 * factories pass in, creating a new object on every call.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.products.order.OrderStatusPresenter;

class ShoppingBasketModule {
    ShoppingBasketDataLoader providePresenter(UserRepository application){
      return new ShoppingBasketDataLoader(application);
    }

    OrderStatusPresenter provideOrderManager(TappMarketService service, UserRepository application){
        return new OrderStatusPresenter(service, application);
    }
}
