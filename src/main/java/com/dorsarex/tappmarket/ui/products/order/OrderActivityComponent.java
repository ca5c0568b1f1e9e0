/*
 * Contract a host context implements to hand out the shared basket and the order injection
 * component.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;

interface OrderActivityComponent {
    ShoppingBasket getShoppingBasket();

    OrderComponent getOrderComponent();
}
